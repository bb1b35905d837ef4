package com.example.bujoandroid.feature_bujo.data.model

/**
 * Template sub-item. Equality and hashCode span every field, and all but id are mutable, so
 * editing one after using the item as a hash key loses it. Only is_top_new has a default.
 */
data class Template_item(  // 模板子项

    val id: String,

    var type: Short,  // 事项类型

    var title: String,  // 标题

    var desc: String?, // 描述
    var desc_ns: String?,

    var time_type: Short, // 时间类型

    // 时间戳
    var belong_time: Long?, // 所属时间
    var add_time: Long, // 添加时间
    var action_time: Long,

    // 父项
    var bullet_item_father_id: String?, // 父项id
    var bullet_item_father_name: String?, // 父项名

    var collection_id: String?,  // 所在收藏夹id

    // 属性，状态
    var is_important: Boolean, // 是否重要
    var is_archived: Boolean, // 是否已存档
    var is_finish: Boolean, // 是否完成
    var finish_time: Long, // 完成时间

    var use_time: Long, // 使用时间
    var use_time_son_add: Long,

    var progress: Double, // 进度
    var progress_son_add: Double,
    var progress_weight: Short, // 进度权重

    var order: Short, // 排序位置
    var migra_bullet_id: String,

    var is_top: Boolean, // 是否置顶
    var is_top_new: Short = 0,
    var is_loop: Boolean, // 是否循环
    var loop_id: String,
    var is_loop_son: Short
)
