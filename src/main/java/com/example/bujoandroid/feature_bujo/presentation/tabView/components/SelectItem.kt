/*
 * Holds three mutable strings: an id, a name and an icon.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

data class SelectItem (
    var id : String,
    var name :String,
    var icon : String
)
