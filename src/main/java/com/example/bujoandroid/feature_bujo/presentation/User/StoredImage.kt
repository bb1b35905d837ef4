/*
 * Pairs a File with a type string; data class equality compares both fields.
 */
package com.example.bujoandroid.feature_bujo.presentation.User

import java.io.File

data class StoredImage(
    val file: File,
    val type: String
)
