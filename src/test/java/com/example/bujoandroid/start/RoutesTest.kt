/*
 * Opens every route that AppNavHost registers, inside a Robolectric MainActivity, and checks that
 * each one reaches a resumed screen showing its own content. The init block runs before the
 * compose rule launches the activity. It empties the database, publishes the local cloud server's
 * URL and skips the terms page. stopCloud undoes the URL and closes the server. The test saves two
 * bullets through AddViewModel and replaces the activity's content with AppNavHost under a
 * controller it keeps. It then checks that its route table matches the graph and visits each route
 * from home.
 */
package com.example.bujoandroid.start

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerViewModel
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.data.FreshDatabase
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewEvent
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import com.example.bujoandroid.feature_bujo.routes.AppNavHost
import com.example.bujoandroid.ui.theme.BujoAndroidTheme
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.CloudStandIn
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RoutesTest {
    // The purchase and device screens ask the cloud: the stand-in answers on 127.0.0.1.
    private val cloud = CloudStandIn()

    init {
        // An empty database in this test's own folder, whatever an earlier test left.
        FreshDatabase.reset()
        // Publishes the local server's base URL under ApiClient's property key; stopCloud clears
        // it again so later tests in the same JVM do not inherit it.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, cloud.baseUrl())
        // With the first open marked as done, MainActivity goes past the terms page, which the
        // comment above setContent relies on.
        AppSettings.setIsFirstOpenApp(RuntimeEnvironment.getApplication(), false)
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stopCloud() {
        // The property is cleared before the server closes, so no later read pairs the key with a
        // closed port.
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        cloud.close()
    }

    /** Room answers on its own threads; their results reach the UI through the main looper. */
    private fun waitFor(condition: () -> Boolean) =
        rule.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    /**
     * Matches on substrings and in the unmerged tree, so text inside merged nodes counts and
     * labels followed by a number, such as "Big Images: ", still match.
     */
    private fun shows(text: String) =
        rule.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /** Saves a bullet of today through the add screen's ViewModel (activity's Hilt factory); returns its id. */
    private fun saveBullet(title: String, vararg events: AddViewEvent): String {
        // Keying the ViewModel by title gives each call its own AddViewModel; a shared key would
        // return the earlier instance with the previous bullet's state.
        val model = ViewModelProvider(rule.activity)[title, AddViewModel::class.java]
        // Time type 1 and belong time now, the same values the addView route below passes.
        model.onEvent(AddViewEvent.InitData(1, Utils.getNow(), ""))
        model.onEvent(AddViewEvent.TitleValueChange(title))
        // The extra events are applied after the title and before AddItem, so the image, tag or
        // collection is saved with the bullet.
        events.forEach { model.onEvent(it) }
        model.onEvent(AddViewEvent.AddItem(rule.activity))
        // onDissMissClick turning true is taken as the end of the save; only then is the id read
        // from the state.
        waitFor { model.state.value.onDissMissClick }
        return model.state.value.id
    }

    @Test
    fun everyRegisteredRouteOpensItsScreen() {
        // An 8-character random suffix keeps the titles and names from also matching fixed screen
        // text under substring matching.
        val run = UUID.randomUUID().toString().take(8)
        val plain = "Plain $run"
        val tagged = "Tagged $run"
        val tag = SelectItem("tag-$run", "Tag $run", "T")
        val coll = SelectItem("coll-$run", "Coll $run", "C")
        val image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // Only plain carries the image and only tagged carries the tag and collection, which lets
        // goNoTagCollView expect plain but not tagged.
        val plainId = saveBullet(plain, AddViewEvent.BitsListChange(listOf(image)))
        saveBullet(tagged, AddViewEvent.TagsListChange(listOf(tag)), AddViewEvent.CollectionChange(listOf(coll)))
        // Encodes names that hold spaces, such as "Tag 1a2b3c4d", before they go into route
        // arguments.
        fun enc(s: String) = Uri.encode(s)

        // What MainActivity shows once the terms are agreed (AppNavHost in the app theme), with a
        // controller the test can drive.
        lateinit var nav: NavHostController
        rule.activity.setContent { BujoAndroidTheme { nav = rememberNavController().also { AppNavHost(it) } } }
        // Lets the composition run so that nav is assigned before its graph is read.
        rule.waitForIdle()
        val now = Utils.getNow()
        // The factory adds no create of its own, so the lookup finds the ImageViewerViewModel that
        // the screen made. The check passes once any loaded image is wider than 1 pixel, such as
        // the 40-pixel bitmap saved with plain.
        val showsImage = {
            // The viewer's ViewModel (made by hiltViewModel in this entry) has loaded the bullet's image.
            val noNew = object : ViewModelProvider.Factory {}
            val viewer = ViewModelProvider.create(nav.currentBackStackEntry!!.viewModelStore, noNew)[ImageViewerViewModel::class]
            viewer.imageMap.values.any { it.width > 1 }
        }
        // route with valid arguments -> what its screen shows of its own
        val routes: Map<String, () -> Boolean> = linkedMapOf(
            "home" to { shows("Inbox") && shows(plain) },
            "addView?timeType=1&belongTime=$now&bulletId=$plainId" to { shows(plain) && shows("Description") },
            "goOverDueView?timeType=1" to { shows("Overdue tasks") },
            "goLinkView?bulletId=$plainId" to { shows(plain) },
            "goInfoView?bulletId=$plainId" to { shows("Info") && shows(plain) },
            "goSonView?fatherId=$plainId&fatherName=${enc(plain)}" to { shows("@$plain") },
            "goSummaryAddView?belongTime=$now&slideType=1&summaryId=" to { shows("Daily Summary") },
            "goSummaryShowView?belongTime=$now&typeId=" to { shows("Title of your reflection") },
            "goSummaryDayListView?belongTime=$now" to { shows("Today") },
            "goProBuyView" to { shows("Bujo Pro Lifetime") },
            "goTypeListView?type=1" to { shows(plain) && shows(tagged) },
            "goNoTagCollView" to { shows(plain) && !shows(tagged) },
            "goTagListView?tagId=${tag.id}&tagName=${enc(tag.name)}&tagIcon=${tag.icon}" to { shows(tag.name) && shows(tagged) },
            "goCollListView?collId=${coll.id}&collName=${enc(coll.name)}&collIcon=${coll.icon}" to { shows(coll.name) && shows(tagged) },
            "goTypeListViewPaper?type=1" to { shows(plain) },
            "goImageImageViewer?initialPage=0&slideType=1&bulletId=$plainId" to showsImage,
            "goMigraView?startId=$plainId" to { shows(plain) },
            "goSettingView" to { shows("Free member") },
            "goThemeView" to { shows("Appearance") },
            "goLanguageView" to { shows("The app restarts after the language changes") },
            "goTagAndCollViewSetting" to { shows("Add button on tag pages") },
            "goPreferencesView" to { shows("Show word count") },
            "goDeviceListView" to { shows("My devices") },
            "goSearchView" to { shows("Search") && shows("Cancel") },
            "goDataSyncView" to { shows("Cloud Backup & Sync") },
            "goClearCacheView" to { shows("Reclaimable space") },
            "goContactView" to { shows("Contact & Support") },
            "goMigtateImageView" to { shows("Data Convert") },
            "goInternalImageBrowser" to { shows("Big Images: ") },
            "goWebDavAccountEditScreen?editId=" to { shows("Server address") },
            "goWebDavAccountListScreen" to { shows("WebDav List") },
            "GoStatisticsShowView" to { shows("Completion Quality") },
        )
        // The list above covers every route AppNavHost registers.
        assertEquals(nav.graph.map { it.route!!.substringBefore('?') }.toSet(), routes.keys.map { it.substringBefore('?') }.toSet())
        // linkedMapOf keeps insertion order, so home is checked first.
        for ((route, showsItsScreen) in routes) {
            // popUpTo("home") keeps the back stack at home plus one screen, so each route starts
            // from the same place.
            if (route != "home") nav.navigate(route) { popUpTo("home") }
            try {
                // Requiring RESUMED makes sure the new entry has finished its transition, so text
                // still visible from the previous screen cannot satisfy the check.
                waitFor { nav.currentBackStackEntry?.lifecycle?.currentState == Lifecycle.State.RESUMED && showsItsScreen() }
            } catch (e: Throwable) {
                // Wraps the timeout with the route's name, so a failure names the screen that did
                // not appear.
                throw AssertionError("$route did not show its screen", e)
            }
        }
    }
}
