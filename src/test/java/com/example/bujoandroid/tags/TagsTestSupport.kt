package com.example.bujoandroid.tags

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.example.bujoandroid.cloudBase.MemberInfo
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.presentation.ContentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.concurrent.thread

/**
 * Accepts the terms and closes the first-use guide card before MainActivity starts, so the app
 * opens on its bare home screen (the card would lie over the drawer's middle).
 */
class TermsAccepted : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppSettings.setIsFirstOpenApp(context, false)
        AppSettings.setIsFirstUsageGuide(context, false)
    }
}

/** Empties the database that DbFactory keeps for the whole test JVM, so each test starts clean. */
class EmptyDatabase : ExternalResource() {
    override fun before() {
        // Room refuses to clear tables on the main thread, which the test thread is here.
        val t = thread { db().clearAllTables() }
        t.join()
    }
}

typealias AppRule<A> = AndroidComposeTestRule<*, A>

fun db(): BujoDatabase = DbFactory.get(ApplicationProvider.getApplicationContext<Context>())

/** Makes the user a lifetime member through the app's own member check (ContentViewModel.getIsPro). */
fun <A : ComponentActivity> AppRule<A>.becomePro() {
    runOnUiThread { ViewModelProvider(activity)[ContentViewModel::class.java].getIsPro(MemberInfo(isForever = true)) }
}

/**
 * Waits until [what] holds. Between checks the main looper's clock and the Compose clock move on,
 * so delayed work runs (the view models' start delays, the menus' pauses) while Room works on its
 * own threads. On timeout the screen's texts are printed.
 */
fun <A : ComponentActivity> AppRule<A>.waitFor(timeoutMs: Long = 10_000, what: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        waitForIdle()
        if (what()) return
        if (System.currentTimeMillis() > deadline) {
            dump("timeout")
            throw AssertionError("condition not met within $timeoutMs ms")
        }
        mainClock.advanceTimeBy(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

fun <A : ComponentActivity> AppRule<A>.shows(text: String) =
    onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

fun <A : ComponentActivity> AppRule<A>.waitForText(text: String, timeoutMs: Long = 10_000) =
    waitFor(timeoutMs) { shows(text) }

fun <A : ComponentActivity> AppRule<A>.waitForNoText(text: String, timeoutMs: Long = 10_000) =
    waitFor(timeoutMs) { !shows(text) }

/**
 * Waits, as a user does before the next tap, until the sheets, menus and dialogs have closed: only
 * the activity's own window is left. A sheet that is still closing swallows a tap that would open
 * it again, and its text field would stand beside the next sheet's.
 */
fun <A : ComponentActivity> AppRule<A>.waitForSheetsClosed() =
    waitFor { onAllNodes(isRoot()).fetchSemanticsNodes().size == 1 }

/** Opens the home screen's drawer (it stays open when a screen opened from it is closed). */
fun <A : ComponentActivity> AppRule<A>.openDrawer() {
    val open = hasContentDescription("Close navigation menu")
    if (onAllNodes(open).fetchSemanticsNodes().isEmpty()) onNodeWithContentDescription("菜单").performClick()
    waitFor { onAllNodes(open).fetchSemanticsNodes().isNotEmpty() }
}

/** Types into the text field whose placeholder reads [placeholder]. */
fun <A : ComponentActivity> AppRule<A>.typeInto(placeholder: String, text: String) {
    waitFor {
        onAllNodes(hasSetTextAction() and hasAnySibling(hasText(placeholder)), useUnmergedTree = true)
            .fetchSemanticsNodes().isNotEmpty()
    }
    onNode(hasSetTextAction() and hasAnySibling(hasText(placeholder)), useUnmergedTree = true)
        .performTextReplacement(text)
}

/** The "more" button of the tree row that shows [name]. */
fun <A : ComponentActivity> AppRule<A>.moreOf(name: String): SemanticsNodeInteraction =
    onNode(hasContentDescription("MoreHoriz") and hasParent(hasText(name, substring = false)))

/**
 * Where the drawer's tree draws the row of [name]: its top gives the order, its left the depth.
 * A row that moves is drawn anew, so a tap is safe only once it shows in its new place.
 */
fun <A : ComponentActivity> AppRule<A>.rowOf(name: String): Rect =
    onNode(hasText(name, substring = false) and hasAnyChild(hasContentDescription("MoreHoriz")))
        .fetchSemanticsNode().boundsInRoot

/** The expand/collapse arrow of the tree row that shows [name]. */
fun <A : ComponentActivity> AppRule<A>.arrowOf(name: String): SemanticsNodeInteraction =
    onNode(hasClickAction() and hasParent(hasText(name, substring = false)) and !hasContentDescription("MoreHoriz"))

/** Opens the row menu of [name] and picks [entry]. */
fun <A : ComponentActivity> AppRule<A>.rowAction(name: String, entry: String) {
    // A menu or sheet closed just before may still be on its way out.
    waitForSheetsClosed()
    moreOf(name).performClick()
    waitForText(entry)
    onNodeWithText(entry).performClick()
    waitForIdle()
}

/** A bullet of today's day view, as the add screen stores one; [coll] puts it in a collection. */
fun bullet(id: String, type: Short, title: String, coll: String? = null, finished: Boolean = false): Bullet_item {
    val now = Utils.now
    return Bullet_item(id, type, title, null, null, 1, now, now, now, null, null, coll, false, false,
        finished, 0L, 0, 0, 0.0, 0.0, 0, 1, "", false, 0, false, "", 0, 0)
}

fun <T> dbGet(block: suspend () -> T): T = runBlocking { block() }

/** Prints every text and content description on screen (all windows), for a failing wait. */
fun <A : ComponentActivity> AppRule<A>.dump(label: String = "") {
    fun walk(n: SemanticsNode, depth: Int) {
        val c = n.config
        val t = c.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        val d = c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
        val e = c.getOrNull(SemanticsProperties.EditableText)?.text
        if (t != null || d != null || e != null) println("  ".repeat(depth) + "text=$t desc=$d edit=$e")
        n.children.forEach { walk(it, depth + 1) }
    }
    println("=== $label")
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it, 0) }
}
