/*
 * UI state for one bullet item: an expanded flag and its image links, collapsed and empty by
 * default.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem

import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link

data class BulletItemState (
    val isExpanded: Boolean = false,
    val images: List<Bullet_img_link> = emptyList()
)
