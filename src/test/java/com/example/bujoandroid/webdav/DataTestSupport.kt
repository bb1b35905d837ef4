package com.example.bujoandroid.webdav

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.ViewModelProvider
import com.example.bujoandroid.cloudBase.MemberInfo
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.presentation.ContentViewModel
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewEvent
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.example.bujoandroid.core.util.AndroidIdProvider
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import com.example.bujoandroid.feature_bujo.routes.AppNavHost
import com.example.bujoandroid.sync.webdav.core.WebDavService
import com.example.bujoandroid.sync.webdav.storage.WebDavAccountStorage
import com.example.bujoandroid.testing.WebDavServer
import com.example.bujoandroid.ui.theme.BujoAndroidTheme
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/** Shared set-up of the WebDAV, backup and sync tests. */
object DataTestSupport {

    fun account(server: WebDavServer, id: String = "1", name: String = "Test", enabled: Boolean = true) =
        WebDavAccount(id, name, "generic", server.baseUrl, server.user, server.password, enabled)

    /**
     * Static singletons outlive the Robolectric application of an earlier test in this JVM:
     * DbFactory's database, WebDavService's client, the cached ANDROID_ID and the "webdav_accounts"
     * DataStore. This forgets them and stores the given accounts.
     */
    fun freshApp(context: Context, accounts: List<WebDavAccount>) {
        // The property INSTANCE is stored as the static field INSTANCE$1 (INSTANCE is the object).
        val field = DbFactory::class.java.getDeclaredField("INSTANCE\$1").apply { isAccessible = true }
        (field.get(DbFactory) as BujoDatabase?)?.close()
        field.set(DbFactory, null)
        WebDavService.reset()
        AndroidIdProvider.clearCache()
        runBlocking { WebDavAccountStorage.saveAccounts(context, accounts) }
    }

    /** A rule (outside the compose rule) that runs freshApp before MainActivity starts. */
    fun freshAppRule(accounts: () -> List<WebDavAccount>) = object : ExternalResource() {
        override fun before() = freshApp(RuntimeEnvironment.getApplication(), accounts())
    }

    /** Makes this a Pro user the way the app does it from stored MemberInfo. */
    fun proUser(activity: MainActivity) {
        ViewModelProvider(activity)[ContentViewModel::class.java].getIsPro(MemberInfo(isForever = true))
    }

    /**
     * Adds a bullet through the add screen's ViewModel, as the add sheet does: optionally with a
     * tag, a sub-task and a 40x30 image. Returns its id.
     */
    fun addBullet(
        activity: MainActivity,
        title: String,
        tag: SelectItem? = null,
        subTask: String? = null,
        image: Boolean = false
    ): String {
        val model = ViewModelProvider(activity)[title, AddViewModel::class.java]
        model.onEvent(AddViewEvent.TitleValueChange(title))
        tag?.let { model.onEvent(AddViewEvent.TagsListChange(listOf(it))) }
        subTask?.let {
            model.onEvent(AddViewEvent.SubListChange(listOf(Bullet_task_link("$title-task", "", 0, it, 1L, 0, 1, 0L, "", "", 0, 0))))
        }
        if (image) {
            val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            model.onEvent(AddViewEvent.BitsListChange(listOf(bitmap)))
        }
        val id = model.state.value.id
        runBlocking { model.onAddItem(activity) }
        return id
    }

    // Databases left open by restartProcess, kept reachable so no finalizer closes them mid-test.
    private val killed = mutableListOf<BujoDatabase>()

    /**
     * What the app's restart (Runtime.exit, then a fresh process) does to the database: the open
     * one is dropped without being closed, and the next DbFactory.get opens the file anew.
     */
    fun restartProcess() {
        val field = DbFactory::class.java.getDeclaredField("INSTANCE\$1").apply { isAccessible = true }
        (field.get(DbFactory) as BujoDatabase?)?.let { killed += it }
        field.set(DbFactory, null)
        WebDavService.reset()
    }

    /**
     * waitUntil whose condition first lets the main looper run (Robolectric's looper is paused,
     * so results posted to Dispatchers.Main wait for it).
     */
    fun AndroidComposeTestRule<*, *>.await(timeoutMillis: Long = 10_000, condition: () -> Boolean) =
        waitUntil(timeoutMillis) { waitForIdle(); condition() }

    /**
     * Shows the app's own navigation graph in MainActivity, starting at route, and returns its
     * controller (MainActivity keeps its controller to itself).
     */
    fun AndroidComposeTestRule<*, MainActivity>.showRoute(route: String): NavHostController {
        var controller: NavHostController? = null
        activity.setContent {
            BujoAndroidTheme {
                val nav = rememberNavController()
                controller = nav
                AppNavHost(controller = nav, startDestination = route)
            }
        }
        waitForIdle()
        return controller!!
    }
}
