/*
 * Lazily builds the single Room database named bujo_db and hands the same instance to every
 * caller.
 */
package com.example.bujoandroid.di

import android.content.Context
import androidx.room.Room
import com.example.bujoandroid.feature_bujo.data.DbMigrations
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase

object DbFactory {
    @Volatile
    private var INSTANCE: BujoDatabase? = null

    fun get(context: Context): BujoDatabase =
        INSTANCE ?: synchronized(this) {
            // The second null check inside the lock stops two threads that both saw null from
            // building two databases, and @Volatile makes the stored instance visible to other
            // threads.
            INSTANCE ?: create(context).also { INSTANCE = it }
        }

    private fun create(context: Context): BujoDatabase =
        Room.databaseBuilder(
            context.applicationContext,
            BujoDatabase::class.java,
            "bujo_db"
        )
            .addMigrations(DbMigrations.MIGRATION_1_2, DbMigrations.MIGRATION_2_3)
            .build()
}
