/*
 * Inserts a user, or replaces the row with the same key, through Room's upsert.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Upsert
import com.example.bujoandroid.feature_bujo.data.model.User

@Dao
interface UserDao {
    @Upsert
    suspend fun upsertUser(user: User)
}
