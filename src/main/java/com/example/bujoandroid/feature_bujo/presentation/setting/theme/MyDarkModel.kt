/*
 * Immutable value type pairing an Int id with a String name.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.theme

data class MyDarkModel(
    val id:Int,
    val name:String,
)
