/*
 * Holds one tag record; every field except id is a var, so callers can change it in place.
 */
package com.example.bujoandroid.feature_bujo.data.model

data class Tag_item(
    val id: String,
    var name: String,
    var father_id: String,
    var icon: String,
    var is_top: Short,
    var is_open: Short,
    var add_time: Long,
    var order: Short
)
