/*
 * Drives the app's WebDAV account list and edit screens inside MainActivity against live local
 * WebDAV servers. Each test then checks the stored accounts, the shared client that backup and
 * sync use, and the files on the servers' disks. The rule chain clears the earlier tests'
 * singletons and stores an empty account list before the activity starts. Screens are shown with
 * showRoute and waited on with await, which lets the main looper run so posted results arrive.
 * stop closes the first server, and the second one when a test started it.
 */
package com.example.bujoandroid.webdav

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.longClick
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import com.example.bujoandroid.sync.webdav.core.WebDavService
import com.example.bujoandroid.sync.webdav.storage.WebDavAccountStorage
import com.example.bujoandroid.testing.WebDavServer
import com.example.bujoandroid.webdav.DataTestSupport.await
import com.example.bujoandroid.webdav.DataTestSupport.showRoute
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The WebDAV account screens (goWebDavAccountListScreen, goWebDavAccountEditScreen). */
@RunWith(RobolectricTestRunner::class)
class WebDavAccountTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, folder and port.
     */
    private val server = WebDavServer()
    private val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * freshAppRule is the outer rule, so it runs before composeRule launches MainActivity and the
     * screens start with no accounts.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(DataTestSupport.freshAppRule { emptyList() }).around(composeRule)

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only switchingTheAccount sets this; elsewhere it stays null and stop skips it.
     */
    private var second: WebDavServer? = null

    @After
    fun stop() {
        server.close()
        second?.close()
    }

    /**
     * The editable node that also carries the text label, looked up in the merged tree.
     */
    private fun field(label: String) = composeRule.onNode(hasSetTextAction() and hasText(label))

    /**
     * Each field's text is replaced rather than appended, so a second call on the same form
     * overwrites the first try. Save is scrolled into view first.
     */
    private fun fillAndSave(url: String, password: String) {
        field("Account name").performTextReplacement("My server")
        field("Server address").performTextReplacement(url)
        field("Username").performTextReplacement(server.user)
        field("Password").performTextReplacement(password)
        composeRule.onNodeWithText("Save").performScrollTo().performClick()
    }

    /**
     * Counts any number of matches, so a text that shows twice still passes where onNodeWithText
     * would fail.
     */
    private fun shown(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun addAccount_withTheRightPassword_isTestedSavedAndInUse() {
        composeRule.showRoute("goWebDavAccountListScreen")
        composeRule.await { shown("No WebDAV service configured yet.") }
        composeRule.onNodeWithText("Add").performClick()
        composeRule.await { shown("Save") }

        // Save first tests the connection against the server; only a passing test stores the
        // account.
        fillAndSave(server.baseUrl, server.password)

        // The connection test passed, the account was stored as the one in use, and the list shows it.
        composeRule.await { shown("Default") }
        composeRule.onNodeWithText("My server").assertExists()
        // The saved account must be the enabled one; !! fails the test if none is.
        val account = runBlocking { WebDavAccountStorage.getEnabledAccount(app) }!!
        assertEquals(server.baseUrl, account.baseUrl)
        assertEquals(server.password, account.password)
        // The client that backup and sync use talks to this server.
        assertTrue(runBlocking { WebDavService.getManager(app)!!.createDirectory("probe/") })
        // The folder on disk proves the request reached this server and not another.
        assertTrue(File(server.root, "probe").isDirectory)
    }

    @Test
    fun wrongPasswordOrBadUrl_isRefusedAndNothingIsSaved() {
        composeRule.showRoute("goWebDavAccountEditScreen")
        composeRule.await { shown("Save") }

        fillAndSave(server.baseUrl, "wrong")
        // Robolectric counts the toasts of this test alone, so the count going from 1 to 2 ties
        // each message to its own try.
        composeRule.await { ShadowToast.shownToastCount() == 1 }
        assertEquals("Server is not responding", ShadowToast.getTextOfLatestToast())

        // A URL that isn't one is refused the same way.
        fillAndSave("not a url", server.password)
        composeRule.await { ShadowToast.shownToastCount() == 2 }
        assertEquals("Server is not responding", ShadowToast.getTextOfLatestToast())

        // Neither failed try stored anything.
        assertEquals(emptyList<WebDavAccount>(), runBlocking { WebDavAccountStorage.getAccounts(app) })
        // Still on the form, ready for another try.
        composeRule.onNodeWithText("Save").assertExists()
    }

    @Test
    fun switchingTheAccount_changesWhereBackupGoes() {
        // Kept in second so stop closes it even when an assertion fails.
        val other = WebDavServer().also { second = it }
        runBlocking {
            WebDavAccountStorage.saveAccounts(
                app,
                listOf(
                    DataTestSupport.account(server, id = "a", name = "First"),
                    DataTestSupport.account(other, id = "b", name = "Second", enabled = false)
                )
            )
        }
        // Counts the zip files anywhere under bujo/backup on one server; it gives 0 while that
        // server holds no backup.
        fun backups(s: WebDavServer) = File(s.root, "bujo/backup").walk().count { it.name.endsWith(".zip") }

        assertTrue(runBlocking { WebDAVBackupManager.backup(app) })
        // With "a" enabled, the first backup reaches only the first server: (1, 0).
        assertEquals(1 to 0, backups(server) to backups(other))

        composeRule.showRoute("goWebDavAccountListScreen")
        composeRule.await { shown("Second") }
        // The rows' "set as default" buttons, in list order: the second account's is the second.
        composeRule.onAllNodesWithText("设为默认")[1].performClick()
        // The toast is the sign that the switch has finished before storage is read.
        composeRule.await { ShadowToast.getTextOfLatestToast() == "Switch successful" }
        assertEquals("b", runBlocking { WebDavAccountStorage.getEnabledAccount(app) }!!.id)

        assertTrue(runBlocking { WebDAVBackupManager.backup(app) })
        // The second backup goes only to "Second", and the first server still holds its one file:
        // (1, 1).
        assertEquals(1 to 1, backups(server) to backups(other))
    }

    @Test
    fun editAndDeleteAnAccount() {
        runBlocking { WebDavAccountStorage.saveAccounts(app, listOf(DataTestSupport.account(server, id = "a", name = "Old name"))) }
        composeRule.showRoute("goWebDavAccountListScreen")
        composeRule.await { shown("Old name") }

        // A tap opens the form filled with this account (the route's editId).
        composeRule.onNodeWithText("Old name").performClick()
        // A field holding "Old name" shows that the form loaded this account's values.
        composeRule.await { composeRule.onAllNodes(hasSetTextAction() and hasText("Old name")).fetchSemanticsNodes().isNotEmpty() }
        field("Account name").performTextReplacement("New name")
        composeRule.onNodeWithText("Save").performScrollTo().performClick()
        composeRule.await { shown("Default") && shown("New name") }
        // The id "a" is kept and the list still has one entry, so saving updated the account in
        // place.
        assertEquals(listOf("a" to "New name"), runBlocking { WebDavAccountStorage.getAccounts(app) }.map { it.id to it.name })

        // A long press asks, then deletes it.
        composeRule.onNodeWithText("New name").performTouchInput { longClick() }
        // Confirms the dialog that the long press opened.
        composeRule.onNodeWithText("Yes").performClick()
        composeRule.await { shown("No WebDAV service configured yet.") }
        assertEquals(emptyList<WebDavAccount>(), runBlocking { WebDavAccountStorage.getAccounts(app) })
        // With no account left, WebDavService has no client to hand out.
        assertEquals(null, runBlocking { WebDavService.getManager(app) })
    }
}
