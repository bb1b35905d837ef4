/*
 * Sets up the single activity. It applies the theme, the saved dark-mode choice and a portrait
 * lock on phones, then composes the UI with a fixed font scale. The UI shows either the terms page
 * or the navigation host, depending on a first-open flag. The saved language is applied earlier,
 * in attachBaseContext.
 */
package com.example.bujoandroid.feature_bujo

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.navigation.compose.rememberNavController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.TermsPageWrapper
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.core.util.updateLocale
import com.example.bujoandroid.feature_bujo.routes.AppNavHost
import com.example.bujoandroid.ui.theme.BujoAndroidTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_BujoAndroid)// 在 super.onCreate() 之前设置主题
        super.onCreate(savedInstanceState)
        //深色主题
        val theme = AppSettings.getDarkModeTheme(this@MainActivity)
        // Called before setContent, so whatever it changes is in place before the first
        // composition.
        Utils.setDarkMode(theme)
        //锁定屏幕
        if(!isTablet()) requestedOrientation= ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //启用edge to edge
        enableEdgeToEdge()
        //关闭导航栏的对比度强制
        window.isNavigationBarContrastEnforced = false


        setContent {
            // Keeps the real screen density, so dp sizes are unchanged and only sp scaling is
            // pinned. With a system font scale of 1.3, 16sp text still takes the same space as at
            // 1.0.
            val customDensity = Density(
                density = LocalDensity.current.density,
                fontScale = 1f // 设置字体的放大比例为 1.0 (禁止系统大字体的放大)
            )
            CompositionLocalProvider(LocalDensity provides customDensity) {
                BujoAndroidTheme {
                    // rememberSaveable keeps the flag through activity recreation, such as a
                    // rotation on a tablet.
                    var isFirstOpenState by rememberSaveable { mutableStateOf(AppSettings.getIsFirstOpenApp(this@MainActivity)) }
                    // Setting the flag in onAgree recomposes this branch and replaces the terms
                    // page with the nav host.
                    if (isFirstOpenState) {
                        TermsPageWrapper(onAgree = { isFirstOpenState = false })
                    }else{
                        val navController = rememberNavController()
                        AppNavHost(controller = navController)
                    }
                }
            }

        }
    }

    /**
     * Runs before onCreate, so the saved language is set on the base context before any resources
     * are read.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.updateLocale(AppSettings.getAppLanguage(newBase)))// 为 activity 应用语言设置
    }

    /**
     * Used only for the portrait lock in onCreate, so devices counted as tablets can still rotate.
     */
    private fun isTablet(): Boolean {
        // The screen's smaller side in dp, the same in either orientation. For example, a phone
        // 1080 px wide at density 2.625 gives about 411 dp and counts as a phone.
        val screenWidthDp = this.resources.configuration.smallestScreenWidthDp

        // 设备宽度不小于 600dp 被视为平板
        return screenWidthDp >= 600
    }
}
