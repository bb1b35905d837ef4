package com.example.bujoandroid.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import androidx.test.core.app.ApplicationProvider
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import org.junit.rules.ExternalResource

/**
 * Runs before MainActivity starts: a fresh database in this test's own folder (DbFactory keeps its
 * instance in a static field that outlives an earlier test's application), the terms accepted and
 * the usage guide seen, so the app opens on its home screen.
 */
class HomeReady : ExternalResource() {
    override fun before() {
        val field = DbFactory::class.java.getDeclaredField("INSTANCE\$1").apply { isAccessible = true }
        (field.get(DbFactory) as BujoDatabase?)?.close()
        field.set(DbFactory, null)
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppSettings.setIsFirstOpenApp(context, false)
        AppSettings.setIsFirstUsageGuide(context, false)
    }
}

/**
 * Under NATIVE graphics the first bitmap decode sets up the native JNI constants; done on a
 * background thread (the app decodes on Dispatchers.IO) that aborts the JVM ("Class not found:
 * java/nio/DoubleBuffer"), so the test thread decodes once first.
 */
fun warmUpBitmapDecoding() {
    val out = java.io.ByteArrayOutputStream()
    Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
    android.graphics.BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size())
}

/** A plain task row as the add screen stores it (type 1 task). */
fun bullet(id: String, title: String, timeType: Int, belongTime: Long, actionTime: Long = belongTime) = Bullet_item(
    id = id, type = 1, title = title, desc = null, desc_ns = null, time_type = timeType.toShort(),
    belong_time = belongTime, add_time = actionTime, action_time = actionTime, bullet_item_father_id = null,
    bullet_item_father_name = null, collection_id = null, is_important = false, is_archived = false,
    is_finish = false, finish_time = 0, use_time = 0, use_time_son_add = 0, progress = 0.0,
    progress_son_add = 0.0, progress_weight = 1, order = 0, migra_bullet_id = "", is_top = false,
    is_loop = false, loop_id = "", is_loop_son = 0, is_quit = 0,
)

fun <A : ComponentActivity> AndroidComposeTestRule<*, A>.waitForText(text: String, timeoutMs: Long = 15_000) =
    waitUntil(timeoutMs) { onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

fun <A : ComponentActivity> AndroidComposeTestRule<*, A>.waitForNoText(text: String, timeoutMs: Long = 15_000) =
    waitUntil(timeoutMs) { onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }

fun appContext(): Context = ApplicationProvider.getApplicationContext()

fun db(): BujoDatabase = DbFactory.get(appContext())

/** The activity window as drawn now (needs @GraphicsMode(NATIVE)). */
fun <A : ComponentActivity> AndroidComposeTestRule<*, A>.screenshot(): Bitmap {
    waitForIdle()
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    runOnUiThread { root.draw(Canvas(bitmap)) }
    return bitmap
}
