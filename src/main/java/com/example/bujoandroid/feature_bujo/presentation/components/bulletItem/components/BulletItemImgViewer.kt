/*
 * Groups an id string with two bitmaps, bit and smallBit.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components

import android.graphics.Bitmap

data class BulletItemImgViewer(
    var id: String,
    var bit: Bitmap,
    var smallBit: Bitmap
)
