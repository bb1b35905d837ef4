/*
 * Checks through the UI that the cache cleaner deletes an image row whose bullet no longer exists
 * and keeps one linked to a live bullet. It adds a bullet and two image rows straight to the
 * database, opens the data-sync route, dismisses the migration prompt, opens the cleaner and
 * presses its button. It then reads back which rows are left in the image table.
 */
package com.example.bujoandroid.backup

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.data.model.Big_img_link
import com.example.bujoandroid.webdav.DataTestSupport
import com.example.bujoandroid.webdav.DataTestSupport.await
import com.example.bujoandroid.webdav.DataTestSupport.showRoute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The cleaner (goClearCacheView), opened from the data screen. */
@RunWith(RobolectricTestRunner::class)
class ClearCacheTest {
    private val composeRule = createAndroidComposeRule<MainActivity>()

    /**
     * The app is reset with no WebDAV accounts before the activity starts.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(DataTestSupport.freshAppRule { emptyList() }).around(composeRule)

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Returns false instead of failing when the text is absent, which suits polling with await.
     */
    private fun shown(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun clearCache_removesTheOrphanedImage_andKeepsTheLinkedOne() {
        val bulletId = DataTestSupport.addBullet(composeRule.activity, "Keep me")
        val db = DbFactory.get(app)
        runBlocking {
            // The linked image points at the bullet just added; the orphan has 524,288 bytes,
            // shown as 0.50 MB (524,288 / 1,048,576).
            db.bigImgLinkDao().upsertBulletImgLink(Big_img_link("linked", "s-linked", bulletId, ByteArray(1000) { 1 }, 1L, null))
            // An image whose bullet is gone: 0.5 MB.
            db.bigImgLinkDao().upsertBulletImgLink(Big_img_link("orphan", "s-orphan", "deleted-bullet", ByteArray(512 * 1024) { 2 }, 1L, null))
        }

        composeRule.showRoute("goDataSyncView")
        // (The blobs also bring the migration prompt; not now.)
        composeRule.await { shown("Migrate images") }
        // Closing the prompt lets the Clear cache entry below be reached.
        composeRule.onNodeWithText("Cancel").performClick()
        // The entry may lie below the visible part of the screen, so it is scrolled into view
        // first.
        composeRule.onNodeWithText("Clear cache").performScrollTo().performClick()

        // The cleaner shows the database size and the orphaned images.
        composeRule.await { shown("Orphaned images") && shown("0.50 MB") }
        // The text alone can match more than one node; requiring a click action picks the button.
        composeRule.onNode(hasClickAction() and hasText("Clear cache")).performClick()
        composeRule.await { shown("0.00 MB") && !shown("0.50 MB") }

        // Only the row tied to a live bullet should remain.
        val left = runBlocking { db.bigImgLinkDao().getAllImg() }.map { it.id }
        assertEquals(listOf("linked"), left)
    }
}
