package com.example.bujoandroid.backup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionEvent
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionViewModel
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.BujoBackupManager
import com.example.bujoandroid.webdav.DataTestSupport
import com.example.bujoandroid.webdav.DataTestSupport.await
import com.example.bujoandroid.webdav.DataTestSupport.showRoute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipFile

/** Export to a local zip file and import it, from the data screen (goDataSyncView). */
@RunWith(RobolectricTestRunner::class)
class LocalExportImportTest {
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(DataTestSupport.freshAppRule { emptyList() }).around(composeRule)

    private val app get() = RuntimeEnvironment.getApplication()

    private fun shown(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The document the system picker would hand back: a file in the cache, via the app's FileProvider. */
    private fun pickedDocument(name: String) =
        FileProvider.getUriForFile(app, "com.example.bujoandroid.fileprovider", File(app.cacheDir, name))

    @Test
    fun exportToAFile_thenImportIt_bringsTheDataBack() {
        val activity = composeRule.activity
        val id = DataTestSupport.addBullet(activity, "Call mum", image = true)
        val db = DbFactory.get(app)
        val imageFile = File(runBlocking { db.bigImgLinkDao().getListByBulletId(id) }.single().img_path!!)

        // Export: the system's "create document" picker, answered with a file.
        composeRule.showRoute("goDataSyncView")
        composeRule.await { shown("Export data") }
        composeRule.onNodeWithText("Export data").performClick()
        val create = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.action)
        val name = create.intent.getStringExtra(Intent.EXTRA_TITLE)!!
        assertTrue(name, name.startsWith("bujo_backup_") && name.endsWith(".zip"))
        val uri = pickedDocument(name)
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK, Intent().setData(uri))
        composeRule.await(30_000) { ShadowToast.getTextOfLatestToast() == "Success" }
        ZipFile(File(app.cacheDir, name)).use { zip ->
            val entries = zip.entries().toList().map { it.name }
            assertTrue(entries.toString(), "database/bujo_db" in entries && "images/big/${imageFile.name}" in entries)
        }

        // Change the data: the bullet and its image are deleted.
        val bullet = runBlocking { db.bulletItemDao().getBulletFullById(id) }!!.bullet
        ViewModelProvider(activity)[BulletItemActionViewModel::class.java].onEvent(BulletItemActionEvent.DeleteItem(bullet))
        composeRule.await { runBlocking { db.bulletItemDao().getBulletFullById(id) } == null && !imageFile.exists() }

        // Import: after the confirmation, the "open document" picker. A file of another name is refused.
        fun openPicker(): Intent {
            composeRule.onNodeWithText("Import data").performClick()
            composeRule.onNodeWithText("Yes").performClick()
            composeRule.waitForIdle()
            return shadowOf(activity).nextStartedActivityForResult.intent.also {
                assertEquals(Intent.ACTION_OPEN_DOCUMENT, it.action)
            }
        }
        File(app.cacheDir, "notes.zip").writeBytes(File(app.cacheDir, name).readBytes())
        shadowOf(activity).receiveResult(openPicker(), Activity.RESULT_OK, Intent().setData(pickedDocument("notes.zip")))
        composeRule.await { ShadowToast.getTextOfLatestToast() == "File Not Valid" }
        assertEquals(null, runBlocking { db.bulletItemDao().getBulletFullById(id) })

        // The backup file itself: ImportRestoreAction restores it, then restarts the app. The restore
        // step here, then what the restart does.
        openPicker()
        assertTrue(runBlocking { BujoBackupManager.restoreDatabase(activity, uri) })
        DataTestSupport.restartProcess()

        val back = runBlocking { DbFactory.get(app).bulletItemDao().getBulletFullById(id) }!!
        assertEquals("Call mum", back.bullet.title)
        assertEquals(1, back.images.size)
        assertTrue(imageFile.exists())
    }

    @Test
    fun aBackupFileCutShort_isRefused_andTheDataStays() {
        val activity = composeRule.activity
        val id = DataTestSupport.addBullet(activity, "Call mum", image = true)
        val db = DbFactory.get(app)
        val imageFile = File(runBlocking { db.bigImgLinkDao().getListByBulletId(id) }.single().img_path!!)
        assertTrue(runBlocking { BujoBackupManager.backupDatabase(activity, Uri.fromFile(File(app.cacheDir, "bujo_backup_full.zip"))) })
        val zip = File(app.cacheDir, "bujo_backup_full.zip").readBytes()
        File(app.cacheDir, "bujo_backup_cut.zip").writeBytes(zip.copyOf(zip.size / 2))

        assertFalse(runBlocking { BujoBackupManager.restoreDatabase(activity, Uri.fromFile(File(app.cacheDir, "bujo_backup_cut.zip"))) })
        assertTrue(app.getDatabasePath("bujo_db").exists())
        assertTrue(imageFile.exists())
        assertEquals("Call mum", runBlocking { db.bulletItemDao().getBulletFullById(id) }!!.bullet.title)
    }
}
