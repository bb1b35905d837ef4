/*
 * Plain value holder that pairs an id and a name with a duration.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

data class StatItem(
    val id: String,
    val name: String,
    val duration: Double
)
