package com.example.bujoandroid.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.action.InvisibleActionTrampolineActivity
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.example.bujoandroid.data.FreshDatabase
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A home screen for the tests: Robolectric's AppWidgetManager plays the launcher. Widgets are
 * placed as the launcher does (bind an id, send APPWIDGET_UPDATE to the app's receiver); Glance
 * renders them through WorkManager sessions, and taps go through the RemoteViews click handlers.
 */
object WidgetHost {
    val context: Context get() = RuntimeEnvironment.getApplication()
    private val manager get() = AppWidgetManager.getInstance(context)
    private var nextId = 1

    /**
     * What process start does on a device: the manifest's androidx-startup provider initializes
     * WorkManager. DbFactory, androidx-startup and WorkManager keep static instances that would
     * still belong to an earlier test's application, so they are dropped first.
     */
    fun start() {
        FreshDatabase.reset()
        dropStatic(AppInitializer::class.java, "sInstance")
        dropStatic(WorkManagerImpl::class.java, "sDefaultInstance")
        dropStatic(WorkManagerImpl::class.java, "sDelegatedInstance")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.example.bujoandroid.androidx-startup")
    }

    private fun dropStatic(type: Class<*>, field: String) =
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)

    fun place(receiver: Class<out GlanceAppWidgetReceiver>): Int {
        val provider = ComponentName(context, receiver)
        val info = AppWidgetProviderInfo().apply { this.provider = provider }
        shadowOf(manager).addInstalledProvider(info)
        val id = nextId++
        shadowOf(manager).bindAppWidgetId(id, provider)
        // Robolectric also hands an explicit broadcast to every receiver whose filter matches its
        // action; a data URI (which the receivers ignore) keeps it to the one addressed.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .setData(Uri.parse("widget:$id"))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
        )
        return id
    }

    /** Runs the main looper (and its clock) until [check] holds. */
    inline fun await(what: () -> String, check: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (check()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: ${what()}")
    }

    /** Lets the main looper, its clock and the background work run for about [millis]. */
    fun idle(millis: Long) = repeat((millis / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    fun awaitTexts(id: Int, check: (List<String>) -> Boolean): List<String> {
        await({ "widget $id shows ${texts(id)}" }) { check(texts(id)) }
        return texts(id)
    }

    /** The widget's texts, list rows included. */
    fun texts(id: Int): List<String> = shadowOf(manager).getViewFor(id)?.let { collect(laidOut(it)) } ?: emptyList()

    /**
     * Taps the innermost clickable view around [text] and returns the intent that the tap starts.
     * A tap on a list row goes through Glance's trampoline activity, which this runs as Android
     * would.
     */
    fun tap(id: Int, text: String): Intent {
        val root = laidOut(shadowOf(manager).getViewFor(id)!!)
        val target = clickableAround(root, text, null)
        assertTrue("no clickable view around '$text'", target != null)
        target!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        if (started.component?.className == InvisibleActionTrampolineActivity::class.java.name) {
            Robolectric.buildActivity(InvisibleActionTrampolineActivity::class.java, started).setup()
            shadowOf(Looper.getMainLooper()).idle()
        }
        return started
    }

    private fun laidOut(view: View): View {
        val spec = View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 700, 700)
        return view
    }

    private fun collect(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is AdapterView<*> -> (0 until (view.adapter?.count ?: 0)).flatMap { collect(view.adapter.getView(it, null, view)) }
        is ViewGroup -> (0 until view.childCount).flatMap { collect(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun clickableAround(view: View, text: String, clickable: View?): View? {
        val current = if (view.hasOnClickListeners()) view else clickable
        if (view is TextView && view.text.toString() == text) return current
        if (view is ViewGroup) for (i in 0 until view.childCount) {
            clickableAround(view.getChildAt(i), text, current)?.let { return it }
        }
        return null
    }
}
