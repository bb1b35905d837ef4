/*
 * Holds one bullet entry for the widget layer. Only id is fixed after construction, and is_top_new
 * is the only field with a default, 0.
 */
package com.example.bujoandroid.widget.data

/**
 * As a data class its equals, hashCode and copy cover every var too, so changing a field changes
 * its hash.
 */
data class BulletItemWidget(
    val id: String,
    var type: Short,
    var title: String,
    var time_type: Short,
    var belong_time: Long,
    var add_time: Long,
    var action_time: Long,
    var is_important: Boolean,
    var is_finish: Boolean,
    var finish_time: Long,
    var progress: Double,
    var progress_son_add: Double,
    var progress_weight: Short,
    var order: Short,
    var migra_bullet_id: String,
    var is_top: Boolean,
    var is_top_new: Short = 0,
    var is_loop: Boolean,
    var loop_id: String,
    var is_loop_son: Short,
    var is_quit: Short,
)
