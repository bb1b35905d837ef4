/*
 * Reads the add-bullet screen's arguments from a back-stack entry and passes them to AddView,
 * together with a close icon and a dismiss callback. The callback hides the soft keyboard and then
 * pops the back stack. The tag collection type arrives as a string and is turned into an Int
 * before it is passed on.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddView

class AddViewDestination(private val navController:NavHostController) {


    @Composable
    operator fun invoke(scope: AnimatedContentScope, id: NavBackStackEntry){

        val controller = LocalSoftwareKeyboardController.current

        /** 進入時間類型 */
        val timeType = id.arguments?.getInt("timeType")
        /** 進入天 */
        val belongTime = id.arguments?.getLong("belongTime")
        /** 子彈id */
        val bulletId = id.arguments?.getString("bulletId")
        /** 帶入添加子彈頁面的子彈標籤類型 */
        val initTagCollTypeString = id.arguments?.getString("initTagCollType")
        /** 帶入添加子彈頁面的子彈標籤名字 */
        val initTagCollName = id.arguments?.getString("initTagCollName")
        /** 帶入添加子彈頁面的子彈標籤圖案*/
        val initTagCollIcon = id.arguments?.getString("initTagCollIcon")
        /** 帶入添加子彈頁面的子彈標籤id*/
        val initTagCollId = id.arguments?.getString("initTagCollId")

        val navigationIcon = if ("vertical" == "vertical") Icons.Default.Close else Icons.AutoMirrored.Filled.ArrowBack

        // A null string stays null through the safe call, "2" becomes 2, and a non-numeric string
        // throws NumberFormatException.
        val initTagCollType = initTagCollTypeString?.toInt()

        // The lambda is remembered and keyed on both controllers, so AddView gets the same
        // reference across recompositions until one of them changes.
        val navBack: () -> Unit = remember(controller, navController) {
            {
                // The keyboard controller can be null, and then only the pop runs.
                controller?.hide()
                navController.popBackStack()
            }
        }

        // timeType and belongTime are null only when the entry has no arguments at all, because
        // Bundle.getInt and getLong return 0 for a missing key.
        AddView(
            initTimeType = timeType,
            bulletId = bulletId,
            initBelongTime = belongTime,
            initTagCollType = initTagCollType,
            initTagCollName = initTagCollName,
            initTagCollIcon = initTagCollIcon,
            initTagCollId = initTagCollId,
            icon = navigationIcon,
            onDismiss = navBack,
            navController = navController
        )
    }
}
