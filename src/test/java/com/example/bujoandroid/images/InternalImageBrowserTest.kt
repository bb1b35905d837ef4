/*
 * Drives the settings path to the image conversion screen and the internal image browser. The data
 * is one bullet whose picture is stored only as JPEG bytes in its Bullet_img_link and Big_img_link
 * rows. The rule chain runs HomeReady, then seeds those rows before MainActivity starts, so the
 * app finds them at launch. The body converts the images, checks that the browser counts one big
 * and one small file, clears them, and checks both the displayed counts and the folders on disk.
 */
package com.example.bujoandroid.images

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.bujoandroid.core.HomeReady
import com.example.bujoandroid.core.appContext
import com.example.bujoandroid.core.bullet
import com.example.bujoandroid.core.db
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.core.waitForNoText
import com.example.bujoandroid.core.waitForText
import com.example.bujoandroid.core.warmUpBitmapDecoding
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.data.model.Big_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream

/** The internal image browser, reached from the image conversion screen (settings → data sync). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InternalImageBrowserTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HomeReady()).around(object : ExternalResource() {
        // A picture stored the old way, as bytes in the database rows, which asks for conversion.
        override fun before() = runBlocking {
            warmUpBitmapDecoding()
            // A 60 by 40 solid red bitmap compressed to JPEG at quality 90 gives real image bytes
            // for the conversion to decode.
            val jpeg = ByteArrayOutputStream().also {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }.toByteArray()
            val now = System.currentTimeMillis()
            db().bulletItemDao().upsertBulletItem(bullet("old", "Old picture", 1, now))
            // Neither row is given a file path, so the picture exists only as bytes in the rows.
            db().bulletImgLinkDao().upsertBulletImgLink(Bullet_img_link("old-img", "old", jpeg, now, 1))
            db().bigImgLinkDao().upsertBulletImgLink(Big_img_link("old-big", "old-img", "old", jpeg, now))
        }
    }).around(compose)

    @Test
    fun convertedPicturesShowInTheBrowserAndCanBeCleared() {
        // The menu is found by its content description 菜单, and the settings entry by its English
        // label.
        compose.onNodeWithContentDescription("菜单").performClick()
        compose.onNodeWithText("Settings").performClick()
        compose.waitForText("Data sync")
        compose.onNodeWithText("Data sync").performClick()
        compose.waitForText("Migrate images")
        // Yes accepts the prompt to migrate images.
        compose.onNodeWithText("Yes").performClick()
        compose.waitForText("Start converting data")
        compose.onNodeWithText("Start converting data").performClick()
        // Waits for the conversion to finish before opening the browser.
        compose.waitForText("🎉Migration complete")

        compose.onNodeWithContentDescription("Internal images").performClick()
        // The one stored picture gives one big file and one small file.
        compose.waitForText("Big Images: 1, Small Images: 1")
        compose.onNodeWithText("清空所有图片").performClick()
        // The counts and the grid follow the cleared folders.
        compose.waitForText("Big Images: 0, Small Images: 0")
        // Waits until no node shows the text big any more.
        compose.waitForNoText("big")
        // The folders must be empty on disk, not only in the displayed counts. File.list returns
        // null for a missing folder, so the !! also requires both folders to still exist.
        assertEquals(0, ImageStorageManager.getBigDir(appContext()).list()!!.size + ImageStorageManager.getSmallDir(appContext()).list()!!.size)
    }
}
