/*
 * Immutable state with a single string startId that defaults to empty.
 */
package com.example.bujoandroid.feature_bujo.presentation.migra

data class MigraState (
    val startId: String = ""
)
