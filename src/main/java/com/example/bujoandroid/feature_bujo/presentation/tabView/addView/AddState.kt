/*
 * Holds the immutable form state for adding or editing a bullet item, and an updated state is made
 * by copying it with new values. Each field has a default, so an empty constructor gives a blank
 * item. Its id is a fresh random UUID, and its time fields are read from Utils.now when each
 * instance is built. Selected tags, collections, images and sub-tasks start as empty lists.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.addView

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.ImageSelectItem
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import java.util.UUID

/**
 * Because this is a data class, copy() keeps the existing id unless one is passed, while a new
 * AddState() always draws a new UUID.
 */
data class AddState(
    //item的id
    val id:String = UUID.randomUUID().toString(),
    //item类型，见Item_type
    val type: Short = 1,
    //item的标题，一定有
    val title:String = "",
    //item的描述
    val desc:String = "",
    val desc_ns:String = "",
    //单个item所属时间
    val belong_time:Long = Utils.now,
    //时间类型，见Time_Choose_Type
    val time_type: Short = 1,
    //item添加的时间
    val add_time: Long = Utils.now,
    val collection_id:String = "",
    //父文件夹id
    val bullet_item_father_id: String ="",
    val bullet_item_father_name: String ="",
    //任务状态
    val is_finish:Boolean = false,
    //完成时间
    val finish_time:Long = Utils.now,
    //是否是重要任务
    val is_important: Boolean = false,
    //正在编辑的条目
    val editItem: Bullet_item? = null,
    val chooseTags: List<SelectItem> = emptyList(),
    val chooseCollection: List<SelectItem> = emptyList(),
    val chooseBits: List<ImageSelectItem> = emptyList(),
    val deleteBits: List<ImageSelectItem> = emptyList(),
    val chooseSubList:List<Bullet_task_link> = emptyList(),

    val toNext:Boolean = true,
    val isInitFiinsh:Boolean = false,

    val toastMessage:String = "",

    val isAddBtnLoading:Boolean = false,
    val onDissMissClick:Boolean = false,
)
