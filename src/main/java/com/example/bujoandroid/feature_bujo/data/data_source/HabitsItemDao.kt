/*
 * Room access with one write: insert a habits item, or update the row already stored under its
 * key.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Upsert
import com.example.bujoandroid.feature_bujo.data.model.Habits_item

@Dao
interface HabitsItemDao {
    @Upsert
    suspend fun upsertHabitsItem(habitsItem: Habits_item)
}
