/*
 * Room access with one write: insert a loop item, or update the row already stored under its key.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Upsert
import com.example.bujoandroid.feature_bujo.data.model.Loop_item

@Dao
interface LoopItemDao {
    @Upsert
    suspend fun upsertLoopItem(loopItem: Loop_item)
}
