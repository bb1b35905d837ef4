/*
 * Models the actions a user can take on one bullet item, and each event carries the Bullet_item it
 * acts on.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction

import com.example.bujoandroid.feature_bujo.data.model.Bullet_item

/**
 * Sealed, so a when over these events can be exhaustive.
 */
sealed class BulletItemActionEvent{
    data class OnIsTopNewClick(val bulletItem: Bullet_item): BulletItemActionEvent()
    data class DeleteItem(val bulletItem: Bullet_item): BulletItemActionEvent()
    data class OnCancelTask(val bulletItem: Bullet_item): BulletItemActionEvent()
}
