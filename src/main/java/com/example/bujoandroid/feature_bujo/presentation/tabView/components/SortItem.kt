/*
 * Pairs a mutable string id with a Short order value.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

data class SortItem (
    var id : String,
    var order : Short
)
