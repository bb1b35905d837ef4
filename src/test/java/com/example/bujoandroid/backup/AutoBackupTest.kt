/*
 * Drives the home screen's sync through ContentViewModel against a local WebDAV server and checks
 * that an automatic backup runs only for a Pro user with the switch on once the interval has
 * passed. The steps share one app state and run in order, each relying on what the previous one
 * left. Each check reads the stored last-backup time, the count of zip files the server holds, or
 * both.
 */
package com.example.bujoandroid.backup

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.ViewModelProvider
import com.example.bujoandroid.cloudBase.MemberInfo
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.presentation.ContentViewModel
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.AutoBackupStorage
import com.example.bujoandroid.testing.WebDavServer
import com.example.bujoandroid.webdav.DataTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Automatic backup, run by the home screen's sync (ContentViewModel → autoBackupIfNeeded). */
@RunWith(RobolectricTestRunner::class)
class AutoBackupTest {
    private val server = WebDavServer()
    private val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * outerRule wraps composeRule, so the app is reset with one account pointing at the server
     * before MainActivity starts.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(DataTestSupport.freshAppRule { listOf(DataTestSupport.account(server)) })
        .around(composeRule)

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    @Test
    fun autoBackup_runsOnlyForProWithItSwitchedOn_onceTheIntervalHasPassed() {
        val content = ViewModelProvider(composeRule.activity)[ContentViewModel::class.java]
        fun homeSync() = runBlocking { content.autoBackUpAndSyncDataAndImage(app) }
        fun lastBackup() = runBlocking { AutoBackupStorage.getLastBackupTime(app) }
        fun backups() = File(server.root, "bujo/backup").walk().count { it.name.endsWith(".zip") }
        AppSettings.setAutoBackUp(app, true)
        runBlocking {
            // A one-day interval with a last backup at 0 makes a backup due from the first sync.
            AutoBackupStorage.setBackupInterval(app, 86_400_000L)
            AutoBackupStorage.saveBackupTime(app, 0L)
        }

        // Not Pro: none, although it is due.
        content.getIsPro(MemberInfo())
        homeSync()
        // Neither a stored time nor a zip file, so nothing ran.
        assertEquals(0L to 0, lastBackup() to backups())

        // Pro and due: backed up.
        content.getIsPro(MemberInfo(isForever = true))
        homeSync()
        val last = lastBackup()
        assertTrue(last > 0)
        assertEquals(1, backups())

        // Within the day: not again.
        homeSync()
        // The backup just stored a recent time, so a sync within 86,400,000 ms leaves it
        // unchanged.
        assertEquals(last, lastBackup())

        // Switched off: none, although it is due.
        AppSettings.setAutoBackUp(app, false)
        runBlocking { AutoBackupStorage.saveBackupTime(app, 0L) }
        homeSync()
        // The time stays at 0, showing that no backup ran although one was due.
        assertEquals(0L, lastBackup())
    }
}
