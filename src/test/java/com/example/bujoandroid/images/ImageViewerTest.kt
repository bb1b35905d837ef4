/*
 * Checks the home list's picture thumbnails and the full-screen viewer. It stores a bullet with
 * solid-colour pictures and samples screenshot pixels. The rule chain runs HomeReady outermost,
 * then warms up bitmap decoding, then starts MainActivity, so the rows written by show reach an
 * already-running home screen. Each test calls show first: it sets pictures and imageIds, then
 * waits for the title and for one thumbnail per picture.
 */
package com.example.bujoandroid.images

import android.graphics.Color
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import com.example.bujoandroid.core.HomeReady
import com.example.bujoandroid.core.appContext
import com.example.bujoandroid.core.screenshot
import com.example.bujoandroid.core.waitForText
import com.example.bujoandroid.core.warmUpBitmapDecoding
import com.example.bujoandroid.feature_bujo.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A bullet's pictures on the home list: thumbnails, and the full-screen viewer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageViewerTest {
    private val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Ids of the stored images, in picture order, as returned by storeBulletWithPictures.
     */
    private var imageIds = listOf<String>()
    private var pictures = listOf<Picture>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HomeReady()).around(object : ExternalResource() {
        override fun before() {
            warmUpBitmapDecoding()
        }
    }).around(compose)

    private fun show(vararg p: Picture) {
        pictures = p.toList()
        imageIds = storeBulletWithPictures("b1", "Two pictures", pictures)
        compose.waitForText("Two pictures")
        // Waits up to 15 seconds until there is one 90dp clickable tile per stored picture.
        compose.waitUntil(15_000) { compose.thumbnails().size == p.size }
    }

    @Test
    fun thumbnailsComeFromTheStoredFiles() {
        // The first picture's small file differs from its big one; the second has no small file.
        show(Picture(small = Color.GREEN, big = Color.RED), Picture(small = null, big = Color.BLUE))

        // The first tile must show its small file's green, not its big file's red. The second tile
        // has no small file and shows the big file's blue.
        compose.waitUntil(15_000) {
            val shot = compose.screenshot()
            compose.thumbnails().map { shot.colourAt(it.center.x, it.center.y) } == listOf(Color.GREEN, Color.BLUE)
        }
        // Each thumbnail is kept in the cache under its image id.
        imageIds.forEach { assertEquals(true, File(appContext().cacheDir, it).exists()) }
    }

    @Test
    fun viewerOpensAtTheTappedPictureAndSwipesToTheOther() {
        // Small and big files share a colour here, so the centre colour tells which picture is
        // shown whichever file the viewer reads.
        show(Picture(Color.RED, Color.RED), Picture(Color.BLUE, Color.BLUE))
        val second = compose.thumbnails()[1]
        // Tapping the second tile opens the viewer on the blue picture. Swiping right then goes
        // back to the red first one.
        compose.onRoot().performTouchInput { click(second.center) }

        fun shownColour(): Int {
            val shot = compose.screenshot()
            return shot.colourAt(shot.width / 2f, shot.height / 2f)
        }
        compose.waitUntil(15_000) { shownColour() == Color.BLUE }
        compose.onRoot().performTouchInput { swipeRight() }
        compose.waitUntil(15_000) { shownColour() == Color.RED }
    }
}
