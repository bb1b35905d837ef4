package com.example.bujoandroid.backup

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionEvent
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemActionViewModel
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.DataSyncViewModel
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.WebDavBackUpAction
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore.BackupRestoreNameParser
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import com.example.bujoandroid.sync.webdav.core.WebDavService
import com.example.bujoandroid.testing.WebDavServer
import com.example.bujoandroid.webdav.DataTestSupport
import com.example.bujoandroid.webdav.DataTestSupport.await
import com.example.bujoandroid.webdav.DataTestSupport.showRoute
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Backup to WebDAV and restore from it, from the data screen (goDataSyncView). */
@RunWith(RobolectricTestRunner::class)
class WebDavBackupTest {
    private val server = WebDavServer()
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(DataTestSupport.freshAppRule { listOf(DataTestSupport.account(server)) })
        .around(composeRule)

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    private fun shown(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun serverBackups() =
        File(server.root, "bujo/backup").walk().filter { it.name.endsWith(".zip") }.map { it.name }.sorted().toList()

    @Test
    fun backUp_changeTheData_restore_theDataIsBack() {
        val activity = composeRule.activity
        DataTestSupport.proUser(activity)
        val id = DataTestSupport.addBullet(activity, "Buy milk", image = true)
        val db = DbFactory.get(app)
        val imageFile = File(runBlocking { db.bigImgLinkDao().getListByBulletId(id) }.single().img_path!!)
        assertTrue(imageFile.exists())

        // Back up now: the data screen's backup row runs this task for a Pro user. (The row runs it
        // in the screen's coroutine scope; a Compose test gives that scope an unconfined dispatcher,
        // which would go on, and toast, on a worker thread. runBlocking keeps it on this main thread
        // as the app's own scope does.)
        composeRule.showRoute("goDataSyncView")
        composeRule.await { shown("Backup") }
        val lastBackup = mutableStateOf("")
        runBlocking {
            WebDavBackUpAction(mutableStateOf(""), "Backing up…", activity, "Success", "Failed", mutableStateOf(false), lastBackup).run()
        }
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        assertTrue(lastBackup.value.isNotEmpty())
        val zip = serverBackups().single()
        val deviceId = WebDAVBackupManager.getDeviceId(app)
        assertTrue(File(server.root, "bujo/backup/$deviceId/sql/$zip").exists())

        // Change the data: the bullet and its image are deleted.
        val bullet = runBlocking { db.bulletItemDao().getBulletFullById(id) }!!.bullet
        ViewModelProvider(activity)[BulletItemActionViewModel::class.java].onEvent(BulletItemActionEvent.DeleteItem(bullet))
        composeRule.await { runBlocking { db.bulletItemDao().getBulletFullById(id) } == null && !imageFile.exists() }

        // Restore: the sheet lists this device and its backup.
        composeRule.onNodeWithText("Import from cloud").performScrollTo().performClick()
        composeRule.onNodeWithText("Yes").performClick()
        composeRule.await { shown("This device") }
        composeRule.onNodeWithText("This device").performClick()
        val backupName = BackupRestoreNameParser.parse(zip, app)
        composeRule.await { shown(backupName) }

        // Picking it restores (DataSyncRestoreFilePicker → DataSyncViewModel.restoreBackup), then
        // restarts the app: the restore step here, then what the restart does.
        var restored: Boolean? = null
        ViewModelProvider(activity)[DataSyncViewModel::class.java].restoreBackup(app, deviceId, zip) { restored = it }
        composeRule.await(30_000) { restored != null }
        assertTrue(restored!!)
        DataTestSupport.restartProcess()

        val back = runBlocking { DbFactory.get(app).bulletItemDao().getBulletFullById(id) }!!
        assertEquals("Buy milk", back.bullet.title)
        assertEquals(1, back.images.size)
        assertTrue(imageFile.exists())
    }

    @Test
    fun theSixthBackup_dropsTheOldest() = runBlocking {
        // Five earlier backups of this device on the server.
        val dir = "bujo/backup/${WebDAVBackupManager.getDeviceId(app)}/sql/"
        val manager = WebDavService.getManager(app)!!
        var path = ""
        for (segment in dir.split('/').filter { it.isNotEmpty() }) {
            path += "$segment/"
            manager.createDirectory(path)
        }
        val old = (1..5).map { "bujo_backup_2020-01-0${it}_10-00-00.zip" }
        old.forEach { assertTrue(manager.uploadFile(dir + it, "old".toByteArray().toRequestBody())) }

        assertTrue(WebDAVBackupManager.backup(app))

        val left = serverBackups()
        assertEquals(5, left.size)
        assertFalse(old.first() in left)
        assertEquals(old.drop(1), left.take(4))
        assertTrue(left.last() > old.last())
    }

    @Test
    fun aNonProUsersBackupRow_opensTheBuySheet() {
        composeRule.showRoute("goDataSyncView")
        composeRule.await { shown("Backup") }
        composeRule.onNodeWithText("Backup").performScrollTo().performClick()
        composeRule.await { shown("Bujo Pro") }
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), serverBackups())
    }
}
