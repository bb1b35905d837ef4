/*
 * Application class that saves itself as a process-wide Context in its companion, registers the
 * login helper when created, and publishes one dynamic launcher shortcut. The context is set in
 * init, so it is ready before onCreate runs.
 */
package com.example.bujoandroid

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon

import com.example.bujoandroid.cloudBase.WeChatLogin
import com.example.bujoandroid.feature_bujo.MainActivity

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BujoApp : Hilt_BujoApp() {

    init {
        context = this
    }

    override fun onCreate() {
        super.onCreate()
        WeChatLogin.registerApp(this)
        initShortcuts()
    }


    private fun initShortcuts() {
        val shortcutManager =
            getSystemService(ShortcutManager::class.java)
        val createEvent =
            ShortcutInfo.Builder(this, "delete_tips").setShortLabel(getString(R.string.deleteTipsTitle))
                .setLongLabel(getString(R.string.deleteTipsDis)).setIcon(Icon.createWithResource(this, R.drawable.error))
                .setIntent(
                    Intent(this, MainActivity::class.java).apply {
                        action = "com.example.bujoandroid.QUICK_ADD"
                    }
                ).build()
        // Assigning this list replaces every dynamic shortcut published earlier, so only this one
        // remains. The !! throws if the service is unavailable.
        shortcutManager!!.dynamicShortcuts = listOf(
            createEvent,
        )
    }

    companion object {
        /**
         * Reading this through getContext before the application object is constructed throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var context: Context

        fun getContext(): Context {
            return context
        }
    }
}
