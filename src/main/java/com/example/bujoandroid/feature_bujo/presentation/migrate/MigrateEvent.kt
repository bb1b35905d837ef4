/*
 * Events for the migrate screen: InitData supplies the bullet item being edited, while AddItem
 * carries a time type and time.
 */
package com.example.bujoandroid.feature_bujo.presentation.migrate

import android.content.Context
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item

sealed class MigrateEvent {
    data class InitData(val editItem:Bullet_item):MigrateEvent()
    data class AddItem(val timeType:Int,val belongTime:Long,val context:Context): MigrateEvent()
}
