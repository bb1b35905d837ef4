/*
 * Holds the Compose state for a device-list screen and loads it on viewModelScope. initData reads
 * the stored token, fetches the user's devices and turns three ApiException kinds into screen
 * states: a business error opens the login view, and HTTP or network errors open an error dialog.
 * Other exceptions are not caught here. logOutClick and cancelClick only open and close the logout
 * confirmation.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.deviceList

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.cloudBase.ApiException
import com.example.bujoandroid.cloudBase.ApiService
import com.example.bujoandroid.cloudBase.UserDevice
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class DeviceListViewModel @Inject constructor() : ViewModel() {
    var deviceList by mutableStateOf(listOf<UserDevice>())
    var isLoading by mutableStateOf(true)
    var showLoginView by mutableStateOf(false)
    /**
     * Pair of (visible, message); Pair(false, "") hides the dialog, which is the reset cancelClick
     * uses for the logout pair.
     */
    var showErrorDialog by mutableStateOf(Pair(false, ""))
    var showLogOutDialog by mutableStateOf(Pair(false, ""))
    fun initData(context: Context) {
        viewModelScope.launch {
            // Both flags are reset first so that a reload after login starts from the loading
            // state, not the login view.
            isLoading = true
            showLoginView = false
            try {
                val token = AppSettings.getToken(context)
                val response = ApiService.getUserDeviceList(token, context)
                deviceList = response.devices
                isLoading = false
            } catch (e: ApiException.BusinessError) {
                // On failure the loading state stays up another 350 ms before the login view or
                // dialog replaces it.
                delay(350)
                isLoading = false
                showLoginView = true
            } catch (e: ApiException.HttpError) {
                delay(350)
                isLoading = false
                showErrorDialog = Pair(
                    true,
                    if (Utils.isChineseLocale(context)) "请求错误，请检查网络" else "$e",
                )
            } catch (e: ApiException.NetworkError) {
                delay(350)
                isLoading = false
                showErrorDialog = Pair(
                    true,
                    if (Utils.isChineseLocale(context)) "网络未连接，请检查网络" else "$e",
                )
            }
        }
    }

    fun logOutClick(context: Context) {
        showLogOutDialog = Pair(
            true,
            if (Utils.isChineseLocale(context)) "确定注销账户吗？注销成功后会重启App" else "Are you sure you want to log out? The app will restart after logging out.",
        )
    }

    fun cancelClick() {
        showLogOutDialog = Pair(false, "")
    }
}
