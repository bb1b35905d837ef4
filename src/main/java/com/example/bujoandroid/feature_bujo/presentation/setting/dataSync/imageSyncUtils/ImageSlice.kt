/*
 * Gson-serialized body of one yearly slice: image names plus their year.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils

data class ImageSlice(
    val images: MutableList<String> = mutableListOf(),
    val year: Int
)
