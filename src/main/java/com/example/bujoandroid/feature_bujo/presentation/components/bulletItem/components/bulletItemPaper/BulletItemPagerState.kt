/*
 * Holds the lists of records tied to one bullet for the pager view: tag, image and sub-task links,
 * collection items, and two Bullet_item lists named father and son.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper

import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.data.model.Collection_item

/**
 * Every field defaults to an empty list, so a fresh instance renders with no related items until a
 * new state replaces it. The properties are read-only vals, so changes mean building a new
 * instance, for example with copy.
 */
data class BulletItemPagerState (
    val tags: List<Bullet_tag_link> = listOf(),
    val images: List<Bullet_img_link> = listOf(),
    val subTasks: List<Bullet_task_link> = listOf(),
    val coll: List<Collection_item> = listOf(),
    val father: List<Bullet_item> = listOf(),
    val son: List<Bullet_item> = listOf(),
)
