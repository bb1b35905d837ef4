/*
 * Holds one named entry with an add_time and a Short order value.
 */
package com.example.bujoandroid.feature_bujo.data.model

data class Month_summary_type_list(
    val id: String,
    var add_time: Long,
    var order: Short,
    var name: String
)
