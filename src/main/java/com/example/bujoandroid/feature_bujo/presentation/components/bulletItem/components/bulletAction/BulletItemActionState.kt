/*
 * Immutable state holder for bullet item actions, with a single string field.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction

data class BulletItemActionState(
    val test: String = ""
)
