/*
 * Shows the signed-in user's devices in a Compose screen with a top bar, a loading spinner, the
 * list content, a login bottom sheet and two alert dialogs. DeviceListView reads its flags
 * (isLoading, showLoginView, showErrorDialog, showLogOutDialog) from a Hilt-provided
 * DeviceListViewModel. It starts loading once through initData and switches between the spinner
 * and the content using those flags plus a local ready flag. DeviceItem renders one UserDevice as
 * a row with its name, last active time and device id, and marks the current device with a check
 * icon. Small Boolean state extensions give names to the reads and writes of the ready flag and
 * the allow-hide flag.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.deviceList

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.cloudBase.UserDevice
import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.components.MyAlertDialog
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.LineColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.OldBgColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry composable for the device list. The view model defaults to the Hilt-scoped instance, so
 * callers normally pass only the NavHostController.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceListView(navController: NavHostController,  model: DeviceListViewModel = hiltViewModel() ){

    val context = LocalContext.current
    // 异步加载
    LaunchedEffect(Unit) {
        // Keyed on Unit, so initData runs once when the screen enters composition, not on every
        // recomposition.
        model.initData(context)
    }

    val state = remember { mutableStateOf(true) }
    // 首次进入页面时先不渲染实体内容
    LaunchedEffect(Unit) {
        // After 350 ms the ready flag is set to true. The spinner branch and the content
        // visibility below both test this flag together with model.isLoading.
        delay(350)
        state.setReady(true)
    }
    // This scope is tied to this composition, so coroutines launched in it, such as the logout
    // restart, are cancelled when the screen leaves. It is also passed to the login sheet.
    val scope = rememberCoroutineScope()
    val showLoginView = remember { mutableStateOf(false) }
    // Gate for hiding the sheet. It starts false, is read by confirmValueChange, and is handed to
    // LoginSheetContent together with the sheet state.
    val allowHide = remember { mutableStateOf(false) }
    // Partial expansion is skipped, so the sheet is either fully expanded or hidden. The callback
    // rejects any move to Hidden while allowHide is false; for example, a swipe down leaves the
    // sheet open. Moves to other values are accepted.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        // 添加确认回调，只有允许隐藏时才可以隐藏
        confirmValueChange = { newValue ->
            newValue != SheetValue.Hidden || allowHide.allowHide()
        }
    )
    // 最多5个设备同时登录，新设备登录之后最早登录的旧设备会被踢走
    val messageTxt = if (Utils.isChineseLocale(context))
        "注意：最多支持5台设备同时登录，新设备登录后，最早登录的旧设备会被自动踢出。"
    else
        "Note: A maximum of 5 devices can be logged in simultaneously. When a new device logs in, the oldest device will be automatically logged out."
    Scaffold(
        topBar = {
            Box(contentAlignment = Alignment.TopCenter) {
                // DeviceListCloseButton(navController) returns a lambda that the trailing ()
                // invokes in place, the same pattern used for DeviceListContent below.
                CenterAlignedTopAppBar(
                    title = {
                        DeviceListViewTitle()
                    },
                    navigationIcon = {
                        DeviceListCloseButton(navController)()
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.OldBgColor
                    )
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.OldBgColor
    ) { innerPadding ->
        if (!state.isReady() || model.isLoading) {
            // The spinner shows while the screen is not ready or is still loading. The
            // AnimatedVisibility below uses the exact negation, so one of the two is visible at a
            // time.
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.MainColor
                )
            }
        }

        // content
        AnimatedVisibility(visible = state.isReady() && !model.isLoading, enter = fadeIn()){
            // The device cards (a divider under every row but the last), the account tips with
            // messageTxt, and the log-out button.
            DeviceListContent(innerPadding, model, context, messageTxt, state)()
        }

        // The sheet is composed only while the view model asks for it and the ready flag is set.
        // Dismissing it clears showLoginView, which removes the sheet on the next recomposition.
        if (model.showLoginView && state.isReady()) {
            FixedFontModalBottomSheet(onDismissRequest = {
                model.showLoginView = false
            }, sheetState = sheetState, null) {
                LoginSheetContent(context, model, scope, sheetState, allowHide)
            }
        }

        // showErrorDialog pairs visibility with the message text. Dismiss and confirm both reset
        // it to (false, ""), so the message is cleared whenever the dialog closes.
        if (model.showErrorDialog.first){
            MyAlertDialog(
                {
                    model.showErrorDialog = Pair(false, "")
                },
                stringResource(R.string.yes), showDissButton = false,
                onConfirmButtonClick = {
                    model.showErrorDialog = Pair(false, "")
                },
                title = stringResource(R.string.confirm),
                text = model.showErrorDialog.second
            )
        }

        // 退出登录
        if (model.showLogOutDialog.first) {
            // Outside dismissal and confirm both reset showLogOutDialog, but only confirm launches
            // restartAfterLogOut in the composition scope. The dismiss button calls
            // model.cancelClick instead of resetting the pair here.
            MyAlertDialog(
                {
                    model.showLogOutDialog = Pair(false, "")
                },
                stringResource(R.string.yes),
                showDissButton = true,
                onConfirmButtonClick = {
                    model.showLogOutDialog = Pair(false, "")
                    scope.launch { restartAfterLogOut(context) }
                },
                onDissButtonClick = {
                    model.cancelClick()
                },
                title = stringResource(R.string.confirm), text = model.showLogOutDialog.second
            )
        }

    }
}



@Composable
fun DeviceItem(device: UserDevice, showDivider: Boolean = false){
    val context = LocalContext.current
    // A null lastActiveDate falls back to 0L, which is formatted like any other timestamp rather
    // than hidden.
    val date = TimeHelper.getLocalYMDHMByDate(device.lastActiveDate ?: 0L, context)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(16.dp)
        ) {
            // 左侧设备信息
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null brand or model becomes an empty string, so brand null with model "Pixel"
                // renders " Pixel" with a leading space.
                Text(
                    text = "${device.brand ?: ""} ${device.model ?: ""}",
                    fontSize = 16.sp,
                    fontWeight = ConstantsBase.bujoBlod,
                    color = MaterialTheme.colorScheme.FontMainColor,
                    lineHeight = 16.sp
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = "${stringResource(R.string.lastActiveDate)} $date",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.FontSecondColor,
                    lineHeight = 12.sp
                )
                Text(
                    text = "DeviceId: ${device.deviceId ?: ""}",
                    fontSize = 12.sp,
                    color = MaterialTheme.colorScheme.FontSecondColor,
                    lineHeight = 12.sp
                )
            }
            // isCurrentDevice is nullable; null counts as false, so only devices flagged true get
            // the check icon.
            if (device.isCurrentDevice ?: false) {
                Icon(
                    imageVector = Icons.Default.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.MainColor
                )
            }
        }
        if (showDivider){
            // The start inset of 16 dp lines the divider up with the row's padding above.
            HorizontalDivider(modifier = Modifier.padding(start = 16.dp), color = MaterialTheme.colorScheme.LineColor)
        }
    }
}

/**
 * Reads the ready flag; a read-only State is enough because only the value is read.
 */
private fun State<Boolean>.isReady(): Boolean {
    return this.value
}

/**
 * Writes the ready flag; it is called from the delayed effect in DeviceListView.
 */
private fun MutableState<Boolean>.setReady(boolean: Boolean) {
    this.value = boolean
}

/**
 * Read inside the sheet's confirmValueChange callback. It is private, while the setter below is
 * public, so code outside this file can open the gate.
 */
private fun MutableState<Boolean>.allowHide(): Boolean {
    return this.value
}

fun MutableState<Boolean>.setAllowHide(boolean: Boolean) {
    this.value = boolean
}
