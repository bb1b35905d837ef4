package com.example.bujoandroid.sync

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import android.graphics.BitmapFactory
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils.ImageDownloadState
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.presentation.ContentViewModel
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemEvent
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemViewModel
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionEvent
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionViewModel
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import com.example.bujoandroid.testing.WebDavServer
import com.example.bujoandroid.webdav.DataTestSupport
import com.example.bujoandroid.webdav.DataTestSupport.await
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * Data and image sync between two devices over one real WebDAV server. Device A is the app under
 * test (MainActivity, Hilt, DbFactory's database); device B is a second install (SecondDevice).
 * Both sync as pull-to-refresh does (ContentViewModel.autoBackUpAndSyncDataAndImage).
 */
@RunWith(RobolectricTestRunner::class)
class TwoDeviceSyncTest {
    private val server = WebDavServer()
    private val folder = TemporaryFolder()
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(folder)
        .around(DataTestSupport.freshAppRule { listOf(DataTestSupport.account(server)) })
        .around(composeRule)

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    /** What a device holds of a bullet: title and finish, tag names, sub-tasks and their finish, image count. */
    private fun snapshot(db: BujoDatabase, id: String) = runBlocking {
        listOf(
            db.bulletItemDao().getBulletFullById(id)?.bullet?.let { it.title to it.is_finish },
            db.bulletTagLinkDao().getListByBulletId(id).map { it.tag_name },
            db.bulletTaskLinkDao().getListByBulletIdNoFlow(id).map { it.task_name to it.is_finish },
            db.bulletImgLinkDao().getListByBulletId(id).size,
        )
    }

    private lateinit var a: ContentViewModel
    private lateinit var items: BulletItemViewModel
    private lateinit var actions: BulletItemActionViewModel
    private lateinit var dbA: BujoDatabase
    private lateinit var b: SecondDevice

    /** Device A (this app) and device B, both Pro users with the same WebDAV account. */
    private fun twoDevices() {
        val activity = composeRule.activity
        // A's ViewModels get their repositories, which read the device id, while A is the device.
        actAsDevice(app, "device-a")
        a = ViewModelProvider(activity)[ContentViewModel::class.java]
        items = ViewModelProvider(activity)[BulletItemViewModel::class.java]
        actions = ViewModelProvider(activity)[BulletItemActionViewModel::class.java]
        DataTestSupport.proUser(activity)
        dbA = DbFactory.get(app)
        actAsDevice(app, "device-b")
        b = SecondDevice(app, folder.newFolder("device-b"))
        actAsDevice(app, "device-a")
    }

    private fun syncA() = runBlocking {
        actAsDevice(app, "device-a")
        a.autoBackUpAndSyncDataAndImage(app, isComeForce = true, refreshEnabled = true)
    }

    private fun syncB() = runBlocking {
        actAsDevice(app, "device-b")
        b.content.autoBackUpAndSyncDataAndImage(b.context, isComeForce = true, refreshEnabled = true)
        actAsDevice(app, "device-a")
    }

    @Test
    fun aBulletAddedFinishedAndDeletedOnA_showsTheSameOnB_withItsImage() {
        twoDevices()
        // Added on A, with a tag, a sub-task and an image.
        val id = DataTestSupport.addBullet(composeRule.activity, "Sync me", SelectItem("tag-1", "work", "#"), "Step one", image = true)
        syncA()
        syncB()
        assertEquals(listOf("Sync me" to false, listOf("work"), listOf("Step one" to 0.toShort()), 1), snapshot(b.db, id))
        assertEquals(snapshot(dbA, id), snapshot(b.db, id))

        // The image: B fetched the big one into its own folder and made its thumbnail.
        val bigA = File(runBlocking { dbA.bigImgLinkDao().getListByBulletId(id) }.single().img_path!!)
        val bigB = File(ImageStorageManager.getBigDir(b.context), bigA.name)
        assertNotEquals(bigA.path, bigB.path)
        assertArrayEquals(bigA.readBytes(), bigB.readBytes())
        assertTrue(File(ImageStorageManager.getSmallDir(b.context), bigA.name.replace("_big", "_small")).exists())

        // Finished on A, the bullet and its sub-task.
        items.onEvent(BulletItemEvent.FinishItem(id, true, System.currentTimeMillis()))
        val task = runBlocking { dbA.bulletTaskLinkDao().getListByBulletIdNoFlow(id) }.single()
        items.onEvent(BulletItemEvent.FinishSubItem(task))
        composeRule.await { snapshot(dbA, id)[2] == listOf("Step one" to 1.toShort()) && snapshot(dbA, id)[0] == ("Sync me" to true) }
        syncA()
        syncB()
        assertEquals(listOf("Sync me" to true, listOf("work"), listOf("Step one" to 1.toShort()), 1), snapshot(b.db, id))

        // Deleted on A.
        val bullet = runBlocking { dbA.bulletItemDao().getBulletFullById(id) }!!.bullet
        actions.onEvent(BulletItemActionEvent.DeleteItem(bullet))
        composeRule.await { snapshot(dbA, id)[0] == null && snapshot(dbA, id)[3] == 0 }
        syncA()
        syncB()
        assertNull(snapshot(b.db, id)[0])
        assertEquals(snapshot(dbA, id), snapshot(b.db, id))
    }

    @Test
    fun aSecondSync_appliesNothingTwice() {
        twoDevices()
        val id = DataTestSupport.addBullet(composeRule.activity, "Plan")
        syncA()
        syncB()
        // B edits what it got from A.
        actAsDevice(app, "device-b")
        val onB = runBlocking { b.db.bulletItemDao().getBulletFullById(id) }!!.bullet
        runBlocking { b.repos.bulletItemRepository.upsertBulletItem(onB.copy(title = "Plan B")) }

        // B syncs again: A's "Plan" is not applied a second time over B's edit; B's edit goes up.
        syncB()
        assertEquals("Plan B" to false, snapshot(b.db, id)[0])
        syncA()
        assertEquals("Plan B" to false, snapshot(dbA, id)[0])
        // And A, syncing again, does not apply B's edit twice either: its own later change stays.
        items.onEvent(BulletItemEvent.FinishItem(id, true, System.currentTimeMillis()))
        composeRule.await { snapshot(dbA, id)[0] == ("Plan B" to true) }
        runBlocking { a.autoBackUpAndSyncDataAndImage(app, isComeForce = true, refreshEnabled = true) }
        assertEquals("Plan B" to true, snapshot(dbA, id)[0])
        syncB()
        assertEquals(snapshot(dbA, id), snapshot(b.db, id))
    }

    @Test
    fun aChangeMadeBeforeBsSync_butUploadedAfterIt_stillReachesB() {
        twoDevices()
        DataTestSupport.addBullet(composeRule.activity, "One")
        syncA()
        // A adds "Two" but has not synced it yet when B syncs.
        val two = DataTestSupport.addBullet(composeRule.activity, "Two")
        syncB()
        syncA()
        syncB()
        assertEquals("Two" to false, snapshot(b.db, two)[0])
    }

    @Test
    fun aBigImageOnlyOnTheServer_isFetchedWhenItsThumbnailIsShown() {
        twoDevices()
        // B adds an image and syncs it up.
        actAsDevice(app, "device-b")
        val id = b.addBulletWithImage("Photo from B")
        syncB()
        val bigOnB = File(runBlocking { b.db.bigImgLinkDao().getListByBulletId(id) }.single().img_path!!)
        val bytes = bigOnB.readBytes()
        // B is another phone: none of its files are on A.
        b.context.filesDir.deleteRecursively()

        // A gets the bullet, but this window allows it no image downloads.
        AppSettings.setSyncImageNumber(app, 0)
        syncA()
        val small = runBlocking { dbA.bulletImgLinkDao().getListByBulletId(id) }.single()
        val bigOnA = File(ImageStorageManager.getBigDir(app), bigOnB.name)
        assertFalse(bigOnA.exists())

        // The bullet row shows its thumbnail: the big image is fetched from the server.
        val thumbnail = File(app.cacheDir, small.id)
        ImageDownloadState.downloadImage(app, thumbnail, small.id, true, small.img_small_path)
        composeRule.await(10_000) { thumbnail.exists() }
        assertArrayEquals(bytes, bigOnA.readBytes())
        assertEquals(40, BitmapFactory.decodeFile(thumbnail.path).width)
    }
}
