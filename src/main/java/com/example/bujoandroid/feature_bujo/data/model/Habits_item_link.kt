package com.example.bujoandroid.feature_bujo.data.model

/**
 * 习惯追踪打卡记录数据类
 */
data class Habits_item_link(
    val id: String,
    var habits_item_id: String,     // 习惯追踪item ID
    var check_in_time: Long,        // 打卡日期时间
    var add_time: Long,             // 添加时间
    var check_in_times: Short,      // 打卡类型是次数类默认打卡次数
    var check_in_second: Short,     // 打卡类型是计时类默认打卡计时
    var check_in_second2: Long,     // 打卡类型是计时类默认打卡计时2（开始-停止-再次-停止-再次）
    var check_in_type: Short,       // 打卡类型：1-是否完成类，2-次数类，3-计时类
    var is_check_in_finish: Short,  // 完成状态：0-未完成,1-已完成
)
