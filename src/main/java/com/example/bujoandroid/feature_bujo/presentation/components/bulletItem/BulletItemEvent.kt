/*
 * Lists the events a bullet item view sends to its view model: asking for an item's images,
 * setting an item's finish flag and time, and toggling a linked sub-item's finish state.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem

import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link

sealed class BulletItemEvent {
    data class GetImages(
        val bulletItem: Bullet_item
    ) : BulletItemEvent()
    data class FinishItem(
        val bulletId: String,
        val isFinish: Boolean,
        val finishTime: Long,
    ) : BulletItemEvent()
    data class FinishSubItem(
        val subItem: Bullet_task_link
    ) : BulletItemEvent()
}
