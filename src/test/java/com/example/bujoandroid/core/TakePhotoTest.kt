/*
 * Presses the add screen's camera button and plays the camera app itself. The started-for-result
 * intent is caught, a green 800x600 JPEG is written to the URI it names, and RESULT_OK is sent
 * back. After saving, the test follows the bullet's image link to its big-image row and file and
 * checks that the centre pixel is still green.
 */
package com.example.bujoandroid.core

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.example.bujoandroid.feature_bujo.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The camera button of the add screen: the photo taken reaches the new bullet as its image. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TakePhotoTest {
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * RuleChain makes HomeReady reset the database and first-run flags before the compose rule
     * launches MainActivity. In the other order, the activity would start on the old database and
     * the first-run screens.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HomeReady()).around(compose)

    @Test
    fun photoTakenBecomesTheBulletsImage() {
        // Runs on the test thread before the app decodes anything on a background thread.
        warmUpBitmapDecoding()
        compose.onNodeWithContentDescription("Add new item").performClick()
        // The "arrow up" button exists only while the add screen is open. Its appearance marks the
        // screen as ready here, and its disappearance after the click further down marks the save
        // as done.
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("arrow up").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Photo of the day")
        compose.onNodeWithContentDescription("camera").performClick()

        // The camera app: it gets a file to write the picture to, writes it and answers OK.
        val shadow = shadowOf(compose.activity)
        compose.waitUntil(15_000) { shadow.peekNextStartedActivityForResult() != null }
        val request = shadow.nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        val output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        compose.activity.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // The result is delivered on the UI thread, where the activity's result handling would run
        // on a device.
        compose.runOnUiThread { shadow.receiveResult(request.intent, Activity.RESULT_OK, null) }

        // The picked bitmap shows in the add screen; saving stores it with the bullet.
        compose.waitUntil(15_000) { compose.onAllNodes(hasContentDescription("Delete")).fetchSemanticsNodes().size == 1 }
        // The camera's own file is removed once the bitmap is handed over.
        assertTrue(compose.activity.cacheDir.listFiles()!!.none { it.name.startsWith("camera_") })
        compose.onNodeWithContentDescription("arrow up").performClick()
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("arrow up").fetchSemanticsNodes().isEmpty() }

        val images = runBlocking { db().bulletItemDao().searchByText("Photo of the day").first() }.single().images
        assertEquals(1, images.size)
        val big = runBlocking { db().bigImgLinkDao().getImagesByLinkIdSuspend(images[0].id) }.single()
        val stored = BitmapFactory.decodeFile(big.img_path)
        assertTrue(File(images[0].img_small_path!!).exists())
        // A solid green JPEG decodes close to pure green. The bounds of green above 200 and red
        // below 60 allow for compression error but reject an unrelated image.
        val pixel = stored.getPixel(stored.width / 2, stored.height / 2)
        assertTrue("stored photo is the one taken", Color.green(pixel) > 200 && Color.red(pixel) < 60)
    }
}
