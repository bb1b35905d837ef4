/*
 * Defines the Room schema upgrades that take a stored database from version 1 to 2 and from 2 to
 * 3, ending at the version = 3 declared on BujoDatabase. Each Migration runs its SQL on the open
 * database when Room finds an older version on disk. Room then checks the resulting tables against
 * the entity classes, so the column names, types and NOT NULL flags here must match those entities
 * exactly.
 */
package com.example.bujoandroid.feature_bujo.data

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DbMigrations {
    val MIGRATION_1_2 = object : Migration(1, 2) {
        // Both columns are added as nullable TEXT, so existing rows read NULL for img_small_path
        // and img_path until a path is written, for example by clearImgSmallDataAndSetPath or
        // clearImgDataAndSetPath.
        override fun migrate(db: SupportSQLiteDatabase) {
            // 添加字段
            db.execSQL("ALTER TABLE Bullet_img_link ADD COLUMN img_small_path TEXT")

            // 添加字段
            db.execSQL("ALTER TABLE Big_img_link ADD COLUMN img_path TEXT")
        }
    }

    // ====== 云同步相关表 ======
    val MIGRATION_2_3 = object : Migration(2, 3) {
        // IF NOT EXISTS lets this step run without error when a table of that name already exists;
        // it does not change the columns of such a table.
        override fun migrate(db: SupportSQLiteDatabase) {
            // change_log 变化账本表
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS change_log (
                    id TEXT NOT NULL PRIMARY KEY,
                    device_id TEXT NOT NULL,
                    action TEXT NOT NULL,
                    table_name TEXT NOT NULL,
                    data_id TEXT NOT NULL,
                    data_json TEXT,
                    create_time INTEGER NOT NULL
                )
            """.trimIndent())

            // device_sync_state 设备同步状态表
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS device_sync_state (
                    device_id TEXT NOT NULL PRIMARY KEY,
                    last_sync_time INTEGER NOT NULL,
                    last_log_time INTEGER NOT NULL
                )
            """.trimIndent())

            // sync_state 同步状态表
            db.execSQL("""
                CREATE TABLE IF NOT EXISTS sync_state (
                    device_id TEXT NOT NULL PRIMARY KEY,
                    last_upload_time INTEGER NOT NULL,
                    last_sync_time INTEGER NOT NULL
                )
            """.trimIndent())
        }
    }
}
