/*
 * Declares the fixed set of event messages for the add view, each subclass carrying only the
 * values its event needs, such as text, lists, bitmaps or a Context. Field-free events are
 * singleton objects; all others are data classes, so events with equal payloads compare equal.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.addView

import android.content.Context
import android.graphics.Bitmap

import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.ImageSelectItem
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem

/**
 * Being sealed, every subclass is declared here, so an exhaustive when over this type must gain a
 * branch whenever a subclass is added.
 */
sealed class AddViewEvent {

    /*
    初始化相关
     */
    data class InitTagData (val tag: SelectItem): AddViewEvent()         //一次性Select类型的变化
    data class InitCollData (val coll: SelectItem): AddViewEvent()

    /*
    时间组件打开事件
     */
    //打开时间组件
    data class TimeChooseClick(val timeType:Int, val belongTime:Long) : AddViewEvent()
    //初始化数据
    data class InitData(val timeType:Int, val belongTime:Long, val bulletId: String?) : AddViewEvent()

    /*
    标题部分事件
     */
    //文字更改事件
    data class TitleValueChange(val title:String) : AddViewEvent()
    //类型更改事件
    data class ChangeType(val type:Short) : AddViewEvent()
    //重点更改事件
    object ChangeImportant : AddViewEvent()
    //直接添加事件
    data class AddItem(val context: Context) : AddViewEvent()
    /*
    标签、收集部分事件
     */
    data class CollectionChange(val collections:List<SelectItem>) : AddViewEvent()
    /**
     * Removal events carry one item, while the matching change events carry a whole list.
     */
    data class CollListDelete(val coll:SelectItem) : AddViewEvent()
    data class TagsListChange(val tags:List<SelectItem>) : AddViewEvent()
    data class TagsListDelete(val tag:SelectItem) : AddViewEvent()
    /*
    内容部分事件
     */
    //内容文字更改事件
    data class DescTextChange(val desc:String, val desc_ns: String) : AddViewEvent()
    //添加图片事件
    data class BitsListChange(val bits:List<Bitmap>) : AddViewEvent()
    /*
    Dialog 部分事件
     */
    data class BitsDraggableChange(val bits:List<ImageSelectItem>) : AddViewEvent()
    data class BitsListDelete(val bitSelect: ImageSelectItem) : AddViewEvent()
    /*
    子任务相关事件
     */
    data class FatherChange(val id: String, val name:String) : AddViewEvent()
    /**
     * Unlike FatherChange, which carries an id and a name, this event has no fields and exists as
     * a single shared instance.
     */
    object FatherDelete : AddViewEvent()
    /**
     * Carries the full list of Bullet_task_link entries rather than one added or removed link.
     */
    data class SubListChange(val subList:List<Bullet_task_link>) : AddViewEvent()
}
