/*
 * Holds the migrate screen's state in val properties only, so updates go through copy and produce
 * a new instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.migrate

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.ImageSelectItem
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import java.util.UUID

/**
 * Defaults are evaluated at each construction, so every new instance gets a fresh random UUID and
 * reads Utils.now again, while copy keeps the existing values.
 */
data class MigrateState (
    val id:String= UUID.randomUUID().toString(),
    val belong_time:Long= Utils.now,
    val time_type : Short=1,
    val editItem: Bullet_item?=null,
    val chooseTags:List<SelectItem> = emptyList(),
    val chooseCollection:List<SelectItem> = emptyList(),
    val chooseBits:List<ImageSelectItem> = emptyList(),
    val chooseSubList:List<Bullet_task_link> = emptyList(),
    val isInitFiinsh:Boolean=false,
    val onDissMissClick:Boolean=false
)
