package com.example.bujoandroid.sync

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.Settings
import androidx.room.Room
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.AndroidIdProvider
import com.example.bujoandroid.feature_bujo.data.DbMigrations
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.repository.AllRepository
import com.example.bujoandroid.feature_bujo.data.repository.BigImgLinkRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletImgLinkRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletTagLinkRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository
import com.example.bujoandroid.feature_bujo.data.repository.CollectionItemRepository
import com.example.bujoandroid.feature_bujo.data.repository.MonthSummaryItemRepository
import com.example.bujoandroid.feature_bujo.data.repository.MonthSummaryTypeListRepository
import com.example.bujoandroid.feature_bujo.data.repository.TagItemRepository
import com.example.bujoandroid.feature_bujo.presentation.ContentViewModel
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager.DataSyncRepository
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils.ImageSyncRepository
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewEvent
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel
import kotlinx.coroutines.runBlocking
import java.io.File

/** Gives the device's ANDROID_ID (the last part of the device id that sync and change logs use). */
fun actAsDevice(app: Application, androidId: String) {
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
    AndroidIdProvider.clearCache()
}

/**
 * A second install of the app in the same test: its own files, cache, preferences and bujo_db
 * under dir, and the app's own repositories and sync chain (ContentViewModel → DataSyncRepository /
 * ImageSyncRepository) built over that database as Hilt builds them over DbFactory's. Build it
 * while actAsDevice has given it its ANDROID_ID: its repositories read the device id once.
 */
class SecondDevice(private val app: Application, dir: File) {

    /** The install's Context: app-private folders and preferences of its own. */
    val context: Context = object : ContextWrapper(app) {
        override fun getApplicationContext(): Context = this
        override fun getFilesDir(): File = File(dir, "files").apply { mkdirs() }
        override fun getCacheDir(): File = File(dir, "cache").apply { mkdirs() }
        override fun getDatabasePath(name: String): File = File(dir, "databases/$name").apply { parentFile!!.mkdirs() }
        override fun getSharedPreferences(name: String, mode: Int): SharedPreferences =
            super.getSharedPreferences("second_device_$name", mode)
    }

    val db: BujoDatabase = Room.databaseBuilder(context, BujoDatabase::class.java, "bujo_db")
        .addMigrations(DbMigrations.MIGRATION_1_2, DbMigrations.MIGRATION_2_3)
        .build()

    val repos = AllRepository(
        BigImgLinkRepository(db, db.bigImgLinkDao(), db.changeLogDao(), app),
        BulletImgLinkRepository(db, db.bulletImgLinkDao(), db.changeLogDao(), app),
        BulletItemRepository(db, db.bulletItemDao(), db.changeLogDao(), app),
        BulletTagLinkRepository(db, db.bulletTagLinkDao(), db.changeLogDao(), app),
        BulletTaskLinkRepository(db, db.bulletTaskLinkDao(), db.changeLogDao(), app),
        CollectionItemRepository(db, db.changeLogDao(), db.collectionItemDao(), app),
        MonthSummaryItemRepository(db, db.changeLogDao(), db.monthSummaryItemDao(), app),
        MonthSummaryTypeListRepository(db, db.changeLogDao(), db.monthSummaryTypeListDao(), app),
        TagItemRepository(db, db.changeLogDao(), db.tagItemDao(), app),
    )

    /** Its app state: a Pro user, so data sync runs. */
    val appState = AppState().apply { updatePro(true) }

    val content = ContentViewModel(
        appState,
        db.changeLogDao(),
        db.bulletItemDao(),
        ImageSyncRepository(db.bulletImgLinkDao(), db.bigImgLinkDao()),
        DataSyncRepository(db.changeLogDao(), db.deviceSyncStateDao(), repos),
    )

    /** Adds a bullet with a 40x30 image through the add screen's ViewModel over this install. */
    fun addBulletWithImage(title: String): String {
        val model = AddViewModel(
            db.bulletItemDao(), db.bulletImgLinkDao(), db.bigImgLinkDao(),
            repos.bigImgLinkRepository, repos.bulletImgLinkRepository, repos.bulletItemRepository,
            repos.bulletTagLinkRepository, repos.bulletTaskLinkRepository, appState
        )
        model.onEvent(AddViewEvent.TitleValueChange(title))
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        model.onEvent(AddViewEvent.BitsListChange(listOf(bitmap)))
        runBlocking { model.onAddItem(context) }
        return model.state.value.id
    }
}
