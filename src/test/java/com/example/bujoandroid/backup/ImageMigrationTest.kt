/*
 * Seeds one bullet whose big and small images exist only as database blobs, then drives the data
 * screen through the migration prompt and the conversion screen as a user would. The rule chain
 * gives each run a fresh app before MainActivity launches. Afterwards it checks the database rows,
 * the files on disk and that both images still load from their new files. Distinct image sizes
 * (64×48 big, 16×12 small) let each check tell which image it got.
 */
package com.example.bujoandroid.backup

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerViewModel
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.data.model.Big_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils.ImageDownloadState
import com.example.bujoandroid.webdav.DataTestSupport
import com.example.bujoandroid.webdav.DataTestSupport.await
import com.example.bujoandroid.webdav.DataTestSupport.showRoute
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.io.File

/** Image migration: images stored as database blobs (older versions) move to files. */
@RunWith(RobolectricTestRunner::class)
class ImageMigrationTest {
    /**
     * Not annotated as a rule itself: it runs only inside the RuleChain below, so the fresh-app
     * rule always wraps it and acts before the activity starts.
     */
    private val composeRule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(DataTestSupport.freshAppRule { emptyList() }).around(composeRule)

    private val app get() = RuntimeEnvironment.getApplication()

    private fun shown(text: String) = composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * A solid blue bitmap compressed at quality 90, so the exact bytes can later be compared with
     * the migrated files.
     */
    private fun jpeg(width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.JPEG, 90, it)
    }.toByteArray()

    @Test
    fun migration_movesBlobsToFiles_andTheImagesStillShow() {
        val activity = composeRule.activity
        val bulletId = DataTestSupport.addBullet(activity, "Old photo")
        val db = DbFactory.get(app)
        val big = jpeg(64, 48)
        val small = jpeg(16, 12)
        runBlocking {
            // Both rows share the small image's id "small-1", which the viewer and thumbnail
            // checks below use as their lookup key.
            db.bulletImgLinkDao().upsertBulletImgLink(Bullet_img_link("small-1", bulletId, small, 1L, 1, null))
            db.bigImgLinkDao().upsertBulletImgLink(Big_img_link("big-1", "small-1", bulletId, big, 1L, null))
        }

        // The data screen asks to migrate, and leads to the migration screen.
        composeRule.showRoute("goDataSyncView")
        composeRule.await { shown("Migrate images") }
        composeRule.onNodeWithText("Yes").performClick()
        composeRule.await { shown("Start converting data") }
        composeRule.onNodeWithText("Start converting data").performClick()
        // Converting is slower than the other steps, so this wait gets a longer timeout.
        composeRule.await(20_000) { shown("🎉Migration complete") }
        // The progress line stays on screen after completion and shows a single image migrated.
        composeRule.onNodeWithText("Migrating image 1/1").assertExists()

        // Blobs are emptied; the bytes are in files of the image folders.
        val bigRow = runBlocking { db.bigImgLinkDao().getListByBulletId(bulletId) }.single()
        val smallRow = runBlocking { db.bulletImgLinkDao().getListByBulletId(bulletId) }.single()
        // Empty arrays, not nulls, mark a migrated blob.
        assertEquals(0, bigRow.img_data.size)
        assertEquals(0, smallRow.img_small_data.size)
        val bigFile = File(bigRow.img_path!!)
        val smallFile = File(smallRow.img_small_path!!)
        // The files sit directly in the folders ImageStorageManager returns, not in subfolders.
        assertEquals(ImageStorageManager.getBigDir(app), bigFile.parentFile)
        assertEquals(ImageStorageManager.getSmallDir(app), smallFile.parentFile)
        assertArrayEquals(big, bigFile.readBytes())
        assertArrayEquals(small, smallFile.readBytes())
        // Nothing is left to migrate, so the data screen asks no more.
        assertEquals(0, runBlocking { db.bigImgLinkDao().getAllWithImgData().size + db.bulletImgLinkDao().getAllWithImgSmallData().size })

        // The images still show: the viewer loads the big one, the bullet row's thumbnail is made.
        val viewer = ViewModelProvider(activity)[ImageViewerViewModel::class.java]
        viewer.loadImageById("small-1")
        composeRule.await { viewer.imageMap["small-1"] != null }
        // Looked up by the small id, yet the viewer returns 64×48, so it follows the link to the
        // big image's file.
        assertEquals(64 to 48, viewer.imageMap["small-1"]!!.let { it.width to it.height })
        val thumbnail = File(app.cacheDir, "small-1")
        // Built from the small row's stored path into the cache folder; a width of 16 rather than
        // 64 shows the thumbnail came from the small image.
        ImageDownloadState.downloadImage(app, thumbnail, "small-1", true, smallRow.img_small_path)
        composeRule.await { thumbnail.exists() }
        assertEquals(16, BitmapFactory.decodeFile(thumbnail.path).width)
    }
}
