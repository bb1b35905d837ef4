/*
 * Month summary entry: id cannot be reassigned, and the other five fields are reassignable and
 * have no defaults.
 */
package com.example.bujoandroid.widget.data

data class MonthSummaryItemWidget(
    val id: String,
    var title: String,
    var belong_time: Long,
    var add_time: Long,
    var is_important: Boolean,
    var type_id: String,
)
