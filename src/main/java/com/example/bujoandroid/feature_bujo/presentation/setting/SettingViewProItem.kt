/*
 * Shows the pro banner as a (LazyItemScope, Int) composable. isPro is read through State.value
 * during composition, so a change to that state recomposes the banner with the new premium flag.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController

// Pro banner item of the settings list; opens the purchase screen.
internal class SettingViewProItem(
    private val resId: Int,
    private val navController: NavHostController,
    private val isPro: State<Boolean>,
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The click navigates to "goProBuyView" whether or not isPremium is true.
        SettingProView(
            iconRes = resId,
            appName = "Bujo",
            isPremium = isPro.value,
            onClick = {
                navController.navigate("goProBuyView")
            }
        )
    }
}
