package com.example.bujoandroid.feature_bujo.data.model

/**
 * 习惯追踪Item数据类
 */
data class Habits_item(
    val id: String,
    var name: String,
    var small_name: String,
    var is_finish: Short,           // 完成状态
    var is_delete: Short,           // 删除状态：0-未删除，1-已删除
    var icon: String,               // 图标
    var add_time: Long,
    var start_time: Long,
    var end_time: Long,
    var type: Short,                // 类型：1-是否完成类，2-次数类，3-计时类
    var times: Short,               // 次数类完成默认次数
    var second: Int,                // 计时类完成默认时间
    var isReminder: Short,          // 启用提醒
    var is_has_end_time: Short,     // 是否有截至时间：0-没有，1-有
    var sort: Short,                // 排序
    var reminder_time: Long,        // 提醒时间
    var reminder_time_list: String  // 重复提醒
)
