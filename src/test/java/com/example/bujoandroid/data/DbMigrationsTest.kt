package com.example.bujoandroid.data

import android.app.Application
import android.content.Context
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A bujo_db file left by an older app version (written here with plain SQLite, as DbMigrations
 * expects to find it at version 1 and at version 2) is opened by the app's DbFactory: it reaches
 * version 3, its rows are kept, and the sync tables that version 3 adds are usable.
 */
@RunWith(RobolectricTestRunner::class)
class DbMigrationsTest {

    @Test
    fun version1And2FilesReachVersion3WithTheirRows() = runBlocking {
        val app: Application = RuntimeEnvironment.getApplication()
        for (start in listOf(1, 2)) {
            FreshDatabase.reset()
            app.deleteDatabase("bujo_db")
            writeOldFile(app, start)

            val db = DbFactory.get(app)
            val full = db.bulletItemDao().getBulletFullById("old-bullet")!!
            assertEquals(3, db.openHelper.readableDatabase.version)
            assertEquals("Written at version 1", full.bullet.title)
            assertTrue(full.bullet.is_finish)
            assertEquals(listOf("old tag"), full.tags.map { it.tag_name })
            assertEquals(listOf("Old collection"), full.collection.map { it.name })
            // Version 2 added the image paths: NULL for rows from version 1, kept from version 2.
            val smallPath = if (start == 1) null else "small/old-img.jpg"
            assertEquals(smallPath, full.images.single().img_small_path)
            assertEquals(listOf("old-img"), db.bigImgLinkDao().getImagesByBulletIdNoFlow("old-bullet").map { it.img_link_id })

            db.changeLogDao().upsertLog(ChangeLog("log-1", "dev", "upsert", "Bullet_item", "old-bullet", null, 1L))
            assertEquals(1, db.changeLogDao().getLogCount())
        }
    }

    private fun writeOldFile(context: Context, version: Int) {
        val sql = javaClass.getResourceAsStream("/data/bujo_db_v1.sql")!!.bufferedReader().readLines()
        context.openOrCreateDatabase("bujo_db", Context.MODE_PRIVATE, null).use { db ->
            sql.filter { it.isNotBlank() && !it.startsWith("--") }.forEach { db.execSQL(it) }
            if (version == 2) {
                db.execSQL("ALTER TABLE Bullet_img_link ADD COLUMN img_small_path TEXT")
                db.execSQL("ALTER TABLE Big_img_link ADD COLUMN img_path TEXT")
                db.execSQL("UPDATE Bullet_img_link SET img_small_path = 'small/old-img.jpg'")
            }
            db.version = version
        }
    }
}
