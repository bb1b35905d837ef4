/*
 * Clears every stored session value, shows a short toast and then restarts the app; as a suspend
 * function it must run inside a coroutine.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.deviceList

import android.content.Context
import android.widget.Toast
import com.example.bujoandroid.cloudBase.MemberInfo
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import kotlinx.coroutines.delay

internal suspend fun restartAfterLogOut(context: Context) {
    AppSettings.setToken(context, "")
    AppSettings.setTokenExpired(context, 0)
    AppSettings.setUid(context, "")
    AppSettings.setMemberInfo(context, MemberInfo())
    AppSettings.setLastCheckTokenTime(context, 0)
    Toast.makeText(
        context,
        if (Utils.isChineseLocale(context)) "注销成功" else "Logged out successfully",
        Toast.LENGTH_SHORT,
    ).show()
    // Waits one second so the toast is on screen before the restart.
    delay(1000)
    Utils.restartApp(context)
}
