/*
 * Room access with one write: insert a habits item link, or update the row already stored under
 * its key.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Upsert
import com.example.bujoandroid.feature_bujo.data.model.Habits_item_link

@Dao
interface HabitsItemLinkDao {
    @Upsert
    suspend fun upsertHabitsItemLink(habitsItemLink: Habits_item_link)
}
