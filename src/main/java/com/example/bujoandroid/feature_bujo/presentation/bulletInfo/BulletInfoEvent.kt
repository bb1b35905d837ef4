/*
 * Inputs to BulletInfoViewModel.onEvent: InitData picks which bullet id to load, and FinishSubItem
 * toggles a linked sub-item's finish flag.
 */
package com.example.bujoandroid.feature_bujo.presentation.bulletInfo

import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link

sealed class BulletInfoEvent {
    data class InitData(val id: String) : BulletInfoEvent()
    data class FinishSubItem(val subItem: Bullet_task_link) : BulletInfoEvent()
}
