/*
 * Holds one record as a plain data class with no logic, whose constructor properties feed the
 * generated equals, hashCode, toString and copy; every field except id is mutable.
 */
package com.example.bujoandroid.feature_bujo.data.model

/**
 * Only is_top_new has a default, so every other argument must be supplied. Changing a var field
 * changes hashCode, which matters if an instance is held in a hash-based set or used as a map key.
 */
data class Bullet_item(
    val id: String,
    var type: Short,
    var title: String,
    var desc: String?,
    var desc_ns: String?,
    var time_type: Short,
    var belong_time: Long,
    var add_time: Long,
    var action_time: Long,
    var bullet_item_father_id: String?,
    var bullet_item_father_name: String?,
    var collection_id: String?,
    var is_important: Boolean,
    var is_archived: Boolean,
    var is_finish: Boolean,
    var finish_time: Long,
    var use_time: Long,
    var use_time_son_add: Long,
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
    var is_quit: Short
) {
    /**
     * The empty companion can serve as a receiver for extension functions declared on
     * Bullet_item.Companion.
     */
    companion object
}
