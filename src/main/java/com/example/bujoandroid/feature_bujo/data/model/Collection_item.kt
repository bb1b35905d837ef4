/*
 * Holds one collection's name, color, icon and father_id, with is_top, is_open and order stored as
 * Short.
 */
package com.example.bujoandroid.feature_bujo.data.model

data class Collection_item(
    val id: String,
    var name: String,
    var color: String,
    var father_id: String,
    var icon: String,
    var is_top: Short,
    var is_open: Short,
    var add_time: Long,
    var order: Short
)
