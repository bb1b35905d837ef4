/*
 * Holds one loop record as a plain data class; only id is read-only, and every other field can be
 * reassigned.
 */
package com.example.bujoandroid.feature_bujo.data.model

data class Loop_item(
    val id: String,
    var loop_type: Short,
    var template_id: String,
    var loop_list: String,
    var add_time: Long,
    var bullet_time_type: Short,
    var left_time: Long,
    var right_time: Long,
    var stop_time: Long,
    var is_stop_time: Boolean,
    var is_delete: Short,
    var is_end_loop: Short,
)
