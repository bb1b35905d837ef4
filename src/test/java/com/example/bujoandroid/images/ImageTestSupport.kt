package com.example.bujoandroid.images

import android.graphics.Bitmap
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import com.example.bujoandroid.core.appContext
import com.example.bujoandroid.core.bullet
import com.example.bujoandroid.core.db
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Big_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import kotlinx.coroutines.runBlocking
import java.io.File

/** One picture of a bullet: the colour of its stored small file (null: none on disk) and big file. */
data class Picture(val small: Int?, val big: Int)

/**
 * Stores a day bullet of today with [pictures], as the add screen does (AddViewModel.addImageLinkList):
 * small and big files through ImageStorageManager, one Bullet_img_link and one Big_img_link each.
 * Returns the image ids in order.
 */
fun storeBulletWithPictures(id: String, title: String, pictures: List<Picture>): List<String> = runBlocking {
    val now = System.currentTimeMillis()
    val context = appContext()
    db().bulletItemDao().upsertBulletItem(bullet(id, title, 1, now))
    pictures.mapIndexed { i, picture ->
        val file = "$id-file$i"
        val smallPath = ImageStorageManager.saveSmallImage(context, Utils.compressImagewh100(solid(picture.small ?: picture.big)), file)
        if (picture.small == null) File(smallPath).delete()
        val bigPath = ImageStorageManager.saveBigImage(context, Utils.bitmapToByteArray(solid(picture.big)), file)
        val imgId = "$id-img$i"
        db().bulletImgLinkDao().upsertBulletImgLink(Bullet_img_link(imgId, id, byteArrayOf(), now, (i + 1).toShort(), smallPath))
        db().bigImgLinkDao().upsertBulletImgLink(Big_img_link("$id-big$i", imgId, id, byteArrayOf(), now, bigPath))
        imgId
    }
}

private fun solid(color: Int): Bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }

/** The strongest channel of a pixel: Color.RED, GREEN or BLUE (others: 0). */
fun Bitmap.colourAt(x: Float, y: Float): Int {
    val p = getPixel(x.toInt(), y.toInt())
    val (r, g, b) = Triple(Color.red(p), Color.green(p), Color.blue(p))
    return when {
        r > 180 && g < 90 && b < 90 -> Color.RED
        g > 180 && r < 90 && b < 90 -> Color.GREEN
        b > 180 && r < 90 && g < 90 -> Color.BLUE
        else -> 0
    }
}

/** The bullet's 90dp thumbnail tiles (clickable), left to right. */
fun <A : ComponentActivity> AndroidComposeTestRule<*, A>.thumbnails(): List<Rect> {
    val side = with(density) { 90.dp.toPx() }
    return onAllNodes(SemanticsMatcher("90dp tile") {
        it.config.contains(SemanticsActions.OnClick) && it.size.width.toFloat() == side && it.size.height.toFloat() == side
    }).fetchSemanticsNodes().map { it.boundsInRoot }.sortedBy { it.left }
}

private val Int.dp get() = androidx.compose.ui.unit.Dp(this.toFloat())
