/*
 * Holds a Bitmap under a string id, with an isOldImg flag defaulting to false.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import android.graphics.Bitmap

data class ImageSelectItem (
    var id : String,
    var bit : Bitmap,
    val isOldImg: Boolean = false
)
