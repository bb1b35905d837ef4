/*
 * Builds the app's single navigation graph. AppNavHost registers each screen under a route string,
 * declares typed query arguments with defaults for some routes, and hands the controller,
 * animation scope and back-stack entry to that screen's route object. Each destination picks its
 * slide animation from the four helper functions at the bottom, which turn a direction flag and a
 * duration into Compose EnterTransition and ExitTransition values. Navigation Compose runs a
 * destination's enter and exit lambdas on forward navigation and its pop variants on back
 * navigation, so most routes supply all four.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.MainBgColor

/**
 * Hosts the screens under one NavHostController that the caller creates and keeps.
 * startDestination is "home" unless the caller overrides it, and an override has to be one of the
 * route patterns registered below.
 */
@Composable
fun AppNavHost(
    controller: NavHostController,
    startDestination: String = "home"

) {
    // Paints the theme's MainBgColor behind the whole host, so any area that a destination leaves
    // uncovered while it slides shows that color.
    NavHost(
        navController = controller,
        startDestination = startDestination,
        modifier = Modifier.background(MaterialTheme.colorScheme.MainBgColor),
    ) {
        // Fixed at "vertical", so every check against "horizontal" below takes the vertical
        // branch. Only the addView, goSummaryAddView and goImageImageViewer routes read it.
        // Setting it to "horizontal" switches those three routes to the right-edge slides and
        // leaves every other route as written.
        val transitionDirection = "vertical"
        // Passed only to the vertical helper calls. Horizontal slides fall back to the helpers'
        // own 350 ms default, so changing this value alters only the vertical animations.
        val verticalTweenTime = 350

        // The default start screen. It passes no transition lambdas, so its side of a transition
        // uses NavHost's own defaults, while the screen it moves to or from still runs its own
        // slide.
        composable("home") { ContentViewRoute(controller)(this, it) }

        // Query-style arguments are optional. A bare "addView" opens with timeType 1, bulletId ""
        // and belongTime set to Utils.now as read when this builder lambda ran, not when the
        // screen opens. Only these three placeholders get a declared type and default here.
        // slideType and the four initTagColl placeholders appear only in the pattern.
        composable(
            "addView?timeType={timeType}&belongTime={belongTime}&bulletId={bulletId}&slideType={slideType}&initTagCollType={initTagCollType}&initTagCollName={initTagCollName}&initTagCollIcon={initTagCollIcon}&initTagCollId={initTagCollId}",
            arguments = listOf(
                navArgument(name = "timeType") { type = NavType.IntType; defaultValue = 1 },
                navArgument(name = "belongTime") { type = NavType.LongType; defaultValue = Utils.now },
                navArgument(name = "bulletId") { type = NavType.StringType; defaultValue = "" },
            ),
            enterTransition = { if (transitionDirection == "horizontal") slideHorizontallyTransition() else slideVerticallyTransition(true, true, verticalTweenTime) },
            exitTransition = { if (transitionDirection == "horizontal") slideHorizontallyExitTransition() else slideVerticallyExitTransition(true, verticalTweenTime) },
            popEnterTransition = { if (transitionDirection == "horizontal") slideHorizontallyTransition(false) else slideVerticallyTransition(false, true, verticalTweenTime) },
            popExitTransition = { if (transitionDirection == "horizontal") slideHorizontallyExitTransition(false) else slideVerticallyExitTransition(false, verticalTweenTime) }
        ) { AddViewDestination(controller)(this, it) }


        // Calls the vertical helpers directly instead of checking transitionDirection, so this
        // screen keeps its up-and-down slide whatever that flag holds.
        composable(
            "goOverDueView?timeType={timeType}",
            arguments = listOf(navArgument(name = "timeType") { type = NavType.IntType; defaultValue = 1 }),
            // 到期页跳入动画使用上下
            enterTransition = { slideVerticallyTransition(true,true,verticalTweenTime) },
            exitTransition = { slideVerticallyExitTransition(true,verticalTweenTime) },
            popEnterTransition = { slideVerticallyTransition(false,true,verticalTweenTime) },
            popExitTransition = { slideVerticallyExitTransition(false,verticalTweenTime) },
        ) { OverdueViewRoute(controller)(this, it) }

        // Inside with, the route object becomes the receiver that invoke(it) resolves against, and
        // the composable lambda's animation scope remains an outer implicit receiver. Routes
        // written as X(controller)(this, it) pass that scope explicitly instead.
        composable(
            "goLinkView?bulletId={bulletId}",
            arguments = listOf(navArgument(name = "bulletId") { type = NavType.StringType; defaultValue = "" }),
            enterTransition =  { slideHorizontallyTransition() },
            exitTransition =   { slideHorizontallyExitTransition() },
            popEnterTransition =       { slideHorizontallyTransition(false) },
            popExitTransition =        { slideHorizontallyExitTransition(false) },
        ) { with(LinkViewRoute(controller)) { invoke(it) } }

        // Forward navigation slides this page in from the right. If the previous screen uses
        // slideHorizontallyExitTransition(), it holds still underneath because that helper's
        // target offset is 0. Back navigation slides this page out to the right and brings the
        // previous one back in place.
        composable(
            "goInfoView?bulletId={bulletId}",
            arguments = listOf(navArgument(name = "bulletId") { type = NavType.StringType; defaultValue = "" }),
            enterTransition = { slideHorizontallyTransition() },
            exitTransition = { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition = { slideHorizontallyExitTransition(false) },
        ) { with(BulletInfoViewRoute(controller)) { invoke(it) } }

        // Both arguments default to "", so navigating with "goSonView" alone gives the screen an
        // empty fatherId and fatherName.
        composable(
            "goSonView?fatherId={fatherId}&fatherName={fatherName}",
            arguments = listOf(
                navArgument(name = "fatherId") { type = NavType.StringType; defaultValue = "" },
                navArgument(name = "fatherName") { type = NavType.StringType; defaultValue = "" },
            ),
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { with(SonListViewRoute(controller)) { invoke(it) } }

        // Uses the same transitionDirection switch as addView. Only belongTime gets a type (Long)
        // and a default, taken from Utils.now when the graph is built. slideType and summaryId
        // stay out of the arguments list.
        composable(
            "goSummaryAddView?belongTime={belongTime}&slideType={slideType}&summaryId={summaryId}",
            arguments = listOf(
                navArgument(name = "belongTime") { type = NavType.LongType; defaultValue = Utils.now },
            ),
            enterTransition = { if (transitionDirection == "horizontal") slideHorizontallyTransition() else slideVerticallyTransition(true, true, verticalTweenTime) },
            exitTransition =  { if (transitionDirection == "horizontal") slideHorizontallyExitTransition() else slideVerticallyExitTransition(true, verticalTweenTime) },
            popEnterTransition = { if (transitionDirection == "horizontal") slideHorizontallyTransition(false) else slideVerticallyTransition(false, true, verticalTweenTime) },
            popExitTransition =  { if (transitionDirection == "horizontal") slideHorizontallyExitTransition(false) else slideVerticallyExitTransition(false, verticalTweenTime) },
        ) { with(SummaryAddViewRoute(controller)) { invoke(it) } }

        // belongTime defaults to Utils.now as read while building the graph, and typeId defaults
        // to "". A bare "goSummaryShowView" therefore still supplies both values to the entry.
        composable(
            "goSummaryShowView?belongTime={belongTime}&typeId={typeId}",
            arguments = listOf(
                navArgument(name = "belongTime") { type = NavType.LongType; defaultValue = Utils.now },
                navArgument(name = "typeId"   ) { type = NavType.StringType; defaultValue = "" },
            ),
            enterTransition =  { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { AppNavHostSummaryShow(controller)(this, it) }

        // belongTime is declared as LongType, so a caller filling this placeholder has to put a
        // whole number there.
        composable(
            "goSummaryDayListView?belongTime={belongTime}",
            arguments = listOf(
                navArgument(name = "belongTime") { type = NavType.LongType; defaultValue = Utils.now },
            ),
            enterTransition = { slideHorizontallyTransition() },
            exitTransition = { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition = { slideHorizontallyExitTransition(false) },
        ) { AppNavHostSummaryDayList(controller)(this, it) }

        // A plain route with no placeholders. Callers navigate with this exact string, and the
        // back-stack entry carries no route arguments to the screen.
        composable(
            "goProBuyView",
            enterTransition =  { slideHorizontallyTransition() },
            exitTransition = { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition = { slideHorizontallyExitTransition(false) },
        ) { AppNavHostNavProBuy(controller)(this, it) }

        // Declares the same type argument as goTypeListViewPaper further down, IntType defaulting
        // to 1. The two routes differ only in the screen object they build.
        composable(
            "goTypeListView?type={type}",
            arguments = listOf(navArgument(name = "type") { type = NavType.IntType; defaultValue = 1 }),
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition =  { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { AppNavHostTypeList(controller)(this, it) }

        composable(
            "goNoTagCollView",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition =  { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { AppNavHostNoTagCollList(controller)(this, it) }

        // No arguments list is given, so tagId, tagName and tagIcon get no declared type or
        // default in this call.
        composable(
            "goTagListView?tagId={tagId}&tagName={tagName}&tagIcon={tagIcon}",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition =  { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { AppNavHostTagList(controller)(this, it) }

        // Like the tag route above, collId, collName and collIcon appear only in the pattern, with
        // no declared type or default.
        composable(
            "goCollListView?collId={collId}&collName={collName}&collIcon={collIcon}",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition =  { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { AppNavHostCollList(controller)(this, it) }

        composable(
            "goTypeListViewPaper?type={type}",
            arguments = listOf(navArgument(name = "type") { type = NavType.IntType; defaultValue = 1 }),
            enterTransition =  { slideHorizontallyTransition() },
            exitTransition = { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition = { slideHorizontallyExitTransition(false) },
        ) { AppNavHostTypeListPaper(controller)(this, it) }

        // The third route behind the transitionDirection switch. With the flag at "vertical", the
        // viewer rises from the bottom over the current screen and drops back down on back
        // navigation, both over 350 ms.
        composable(
            "goImageImageViewer?initialPage={initialPage}&slideType={slideType}&bulletId={bulletId}",
            enterTransition = { if (transitionDirection == "horizontal") slideHorizontallyTransition() else slideVerticallyTransition(true, true, verticalTweenTime) },
            exitTransition =  { if (transitionDirection == "horizontal") slideHorizontallyExitTransition() else slideVerticallyExitTransition(true, verticalTweenTime) },
            popEnterTransition = { if (transitionDirection == "horizontal") slideHorizontallyTransition(false) else slideVerticallyTransition(false, true, verticalTweenTime) },
            popExitTransition =  { if (transitionDirection == "horizontal") slideHorizontallyExitTransition(false) else slideVerticallyExitTransition(false, verticalTweenTime) },
        ) { ImgViewerDestination(controller)(this, it) }

        // startId exists only as a pattern placeholder here, with no declared type or default.
        composable(
            "goMigraView?startId={startId}",
            enterTransition =  { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { MigraDestination(controller)(this, it) }

        // ------- 设置类,往右横向滑入

        composable(
            "goSettingView",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { SettingViewRoute(controller)(this, it) }
        
        // Same horizontal push-and-pop pairing as the other settings screens. Only the screen
        // object differs.
        composable(
            "goThemeView",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { ExteriorScreenRoute(controller)(this, it) }

        composable(
            "goLanguageView",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { LanguageViewRoute(controller)(this, it) }

        composable(
            "goTagAndCollViewSetting",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { TagAndCollViewRoute(controller)(this, it) }

        composable(
            "goPreferencesView",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { PreferencesViewRoute(controller)(this, it) }

        composable(
            "goDeviceListView",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { DeviceListViewRoute(controller)(this, it) }

        // Search sits among the settings routes but slides vertically with verticalTweenTime. It
        // bypasses both the settings' horizontal slides and the transitionDirection switch.
        composable(
            "goSearchView",
            enterTransition = { slideVerticallyTransition(true, true, verticalTweenTime) },
            exitTransition = { slideVerticallyExitTransition(true, verticalTweenTime) },
            popEnterTransition = { slideVerticallyTransition(false, true, verticalTweenTime) },
            popExitTransition = { slideVerticallyExitTransition(false, verticalTweenTime) },
        ) { SearchViewRoute(controller)(this, it) }

        composable(
            "goDataSyncView",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { DataSyncViewRoute(controller)(this, it) }

        composable(
            "goClearCacheView",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { ClearCacheViewRoute(controller)(this, it) }

        composable(
            "goContactView",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { ContactViewRoute(controller)(this, it) }

        // Uses the with(...) { invoke(it) } call form, like goLinkView, rather than passing the
        // animation scope as an explicit first argument.
        composable(
            "goMigtateImageView",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { with(MigtateImageViewRoute(controller)) { invoke(it) } }

        composable(
            "goInternalImageBrowser",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { with(InternalImageBrowserRoute(controller)) { invoke(it) } }

        // editId appears only in the pattern, so its type and default are not declared in this
        // call.
        composable(
            "goWebDavAccountEditScreen?editId={editId}",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { with(WebDavAccountEditScreenRoute(controller)) { invoke(it) } }

        composable(
            "goWebDavAccountListScreen",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { with(WebDavAccountListScreenRoute(controller)) { invoke(it) } }

        composable(
            "GoStatisticsShowView",
            enterTransition = { slideHorizontallyTransition() },
            exitTransition =  { slideHorizontallyExitTransition() },
            popEnterTransition = { slideHorizontallyTransition(false) },
            popExitTransition =  { slideHorizontallyExitTransition(false) },
        ) { with(StatisticsShowViewRoute(controller)) { invoke(it) } }
    }
}
// ----- 动画封装函数 -----
/**
 * 垂直进入动画封装
 */
fun slideVerticallyTransition(
    enterFromBottom: Boolean = true,
    exitToTop: Boolean = true,
    tweenTime: Int = 350
): EnterTransition {
    // When enterFromBottom is true, the entering screen starts fullHeight pixels below its final
    // place and tweens to 0 over tweenTime ms. For example, on a 2400 px tall host it moves from y
    // = 2400 to 0 in 350 ms. With false, the start offset is 0, so the screen appears at its
    // resting position. Pop-enter uses this to show the screen underneath without moving it.
    return slideInVertically(
        animationSpec = tween(durationMillis = tweenTime)
    ) { fullHeight -> if (enterFromBottom) fullHeight else 0 }
}

/**
 * The exit partner of slideVerticallyTransition. Forward navigation calls it with true and back
 * navigation with false, so the screen that leaves either holds still or drops away depending on
 * direction.
 */
fun slideVerticallyExitTransition(
    exitToTop: Boolean = true,
    tweenTime: Int = 350
): ExitTransition {
    // A target of 0 when exitToTop is true keeps the outgoing screen still while the new one rises
    // over it. fullHeight when it is false moves a popped screen from y = 0 to y = 2400 on a 2400
    // px tall host, off the bottom edge.
    return slideOutVertically(
        animationSpec = tween(durationMillis = tweenTime)
    ) { fullHeight -> if (exitToTop) 0 else fullHeight }
}

/**
 * The horizontal counterpart of the vertical enter helper. Forward navigation calls it with
 * enterFromRight true, and popEnterTransition calls it with false so the revealed screen stays
 * where it is.
 */
fun slideHorizontallyTransition(
    enterFromRight: Boolean = true,
    tweenTime: Int = 350
): EnterTransition {
    // With enterFromRight true, the starting x offset is fullWidth: on a 1080 px wide host the
    // page begins at x = 1080 and tweens to 0 over tweenTime ms. With false, it starts at 0 and
    // shows in place.
    return slideInHorizontally(
        animationSpec = tween(durationMillis = tweenTime)
    ) { fullWidth -> if (enterFromRight) fullWidth else 0 }
}

/**
 * Used with true on forward navigation, where the covered page stays put, and with false on back
 * navigation, where the popped page leaves.
 */
fun slideHorizontallyExitTransition(
    exitToLeft: Boolean = true,
    tweenTime: Int = 350
): ExitTransition {
    // exitToLeft true targets offset 0, so the page does not move while another slides over it.
    // False targets fullWidth, so on a 1080 px wide host the popped page travels from x = 0 to x =
    // 1080 and leaves to the right.
    return slideOutHorizontally(
        animationSpec = tween(durationMillis = tweenTime)
    ) { fullWidth -> if (exitToLeft) 0 else fullWidth }
}
