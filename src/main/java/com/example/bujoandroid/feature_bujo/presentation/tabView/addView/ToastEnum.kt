/*
 * Constant string keys that name the kinds of toast the add view can show.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.addView

object ToastEnum{
    const val IMAGETOMANY="imageTooMany"
    const val TITLEEMPTY="titleEmpty"
    const val ERROR = "error"
    const val BIGIMAGES = "bigImages"
}
