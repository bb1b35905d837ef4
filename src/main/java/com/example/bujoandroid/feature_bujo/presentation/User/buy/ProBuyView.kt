/*
 * Draws the page for buying lifetime Pro and drives its purchase flows. ProBuyView keeps the
 * product info, loading flags and dialog switches in remembered state and hands several of them to
 * ProBuyPaymentCollector, TrialMemberLoader and checkTokenAndShowError, which change them. On
 * entry it loads the view model's data and the product, then fades the content in; a second effect
 * listens for app-pay results while the page is shown. One message dialog carries both errors and
 * the success text, and once alreadyBought is set, confirming it closes the page. The remaining
 * composables draw the thank-you card, product row and free-versus-Pro table.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.R
import com.example.bujoandroid.cloudBase.ApiException
import com.example.bujoandroid.cloudBase.ApiService
import com.example.bujoandroid.cloudBase.MemberInfo
import com.example.bujoandroid.cloudBase.WeChatLogin
import com.example.bujoandroid.cloudBase.wxQRCode.WechatScanPayScreen
import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.components.MyAlertDialog
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.components.WxLoginScreen
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.LineColor
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.MyWhite
import com.example.bujoandroid.ui.theme.ThirdBgColor
import com.example.bujoandroid.wxapi.PaymentEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The product id of the lifetime membership, sent with payOrderApp and payOrderScan.
 */
const val FOREVER_PRODUCT_ID = "forever"

/**
 * The Bujo Pro page: the product from getForeverInfo, the comparison, and the ways to get Pro
 * (WeChat app pay, scan pay, the trial) or to restore it (checkToken). Pro itself is decided by
 * ProBuyViewModel.getIsPro from the member info the server answers. onDismiss closes the page;
 * it is called once a purchase is confirmed.
 */
@Composable
fun ProBuyView(
    onDismiss: () -> Unit,
    viewModel: ProBuyViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isChinese = Utils.isChineseLocale(context)
    // Reading the State's value here subscribes this composition, so a new state from the view
    // model, such as a token after login, redraws the buttons.
    val state = viewModel.state.value
    // When isPro turns true, the trial button and its spacer leave the row, and Restore takes the
    // full width through its weight.
    val isPro = viewModel.isPro.collectAsState()
    val scrollState = rememberScrollState()

    // Product info, filled from getForeverInfo
    val foreverFee = remember { mutableStateOf(0) }
    // Prices are integers in cents and are divided by 100 only when shown.
    val originalPrice = remember { mutableStateOf(0) }
    val showOriginalPrice = remember { mutableStateOf(false) }
    val payName = remember { mutableStateOf("") }
    // Stays false until getForeverInfo says paying is possible, which keeps the buy button
    // disabled for signed-in users.
    val canPay = remember { mutableStateOf(false) }

    // Set only at the end of the first effect, after the product request, whether it succeeded or
    // failed.
    val isReady = remember { mutableStateOf(false) }
    // One flag for the whole payment. The app-pay button sets it, the collector and trial loader
    // share it, and while it is set the pay dialog can be neither reopened nor dismissed by
    // tapping outside.
    val loading = remember { mutableStateOf(false) }
    // Handed to the collector, which needs this order number when the app-pay result arrives.
    val orderNo = remember { mutableStateOf("") }
    // Once true, confirming the message dialog also calls onDismiss and leaves the page.
    val alreadyBought = remember { mutableStateOf(false) }
    // first says whether the dialog shows and second is its text; the pair also carries the
    // success message.
    val showErrorDialog = remember { mutableStateOf(Pair(false, "")) }
    val showPayMethodDialog = remember { mutableStateOf(false) }
    val getTrialExpireLoading = remember { mutableStateOf(false) }
    val backMemberLoading = remember { mutableStateOf(false) }
    val showLoginSheet = remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once while the page stays in composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit) {
        // Stored token and member info first, then the server check of the token.
        viewModel.setData(context)
        viewModel.initData(context)
        try {
            // Only an ApiException becomes the message dialog; after it the prices stay 0 and
            // canPay stays false.
            val info = ApiService.getForeverInfo()
            foreverFee.value = info.foreverFee
            originalPrice.value = info.originalPrice
            showOriginalPrice.value = info.showOriginalPrice
            payName.value = info.payName
            canPay.value = info.canPay
        } catch (e: ApiException) {
            showErrorDialog.value = Pair(true, e.message ?: "Error")
        }
        // isReady turns true 350 ms after the request ends on either path, so the page appears
        // even when the product failed to load.
        delay(350)
        isReady.value = true
    }

    // The app-pay result that WXPayEntryActivity posts; the collector then asks checkOrder.
    LaunchedEffect(Unit) {
        // collect suspends for as long as the page is shown, which is why it has its own
        // LaunchedEffect instead of following the loading code above.
        PaymentEventBus.payResult.collect(
            ProBuyPaymentCollector(
                context,
                viewModel,
                orderNo,
                loading,
                alreadyBought,
                showErrorDialog,
                showPayMethodDialog
            )
        )
    }

    val memberText = if (isChinese) "升级到 Bujo Pro" else "Upgrade to Bujo Pro"
    // Signed in is judged only by a non-blank token in the view model state.
    val loggedIn = state.token.isNotBlank()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.MainBgColor)
    ) {
        // weight(1f) gives the content all the height the buttons below leave free, so the buttons
        // stay at the bottom.
        Box(modifier = Modifier.weight(1f)) {
            ProBuyFadeIn(
                visible = isReady.value,
                contentScope = ProBuyContentScope(
                    scrollState,
                    memberText,
                    state,
                    isPro,
                    originalPrice,
                    showOriginalPrice,
                    payName,
                    foreverFee
                )
            )
        }

        // Nothing is left to buy for a lifetime member.
        if (!state.isForever) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 10.dp, bottom = 30.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title price comes from cents: a foreverFee of 1990 gives 1990 / 100.0 =
                // 19.9, formatted with %.2f as 19.90, so the title reads Buy ¥19.90. Signed-out
                // users can always press the button; signed-in users need canPay.
                NavigationButton(
                    title = if (!loggedIn) {
                        if (isChinese) "登录后购买" else "Log in to buy"
                    } else {
                        (if (isChinese) "购买 " else "Buy ") + "¥" + String.format("%.2f", foreverFee.value / 100.0)
                    },
                    enabled = !loggedIn || canPay.value,
                    isLoading = loading.value,
                    verticalPadding = 15.dp,
                    fontSize = 15.sp,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // While signed out, a press opens the login sheet. While signed in, it opens
                    // the pay dialog only if paying is allowed and no payment is already running.
                    if (!loggedIn) {
                        showLoginSheet.value = true
                    } else if (canPay.value && !loading.value) {
                        showPayMethodDialog.value = true
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The trial is for members who are not Pro yet.
                    if (!isPro.value) {
                        NavigationButton(
                            title = if (isChinese) "免费试用" else "Free trial",
                            enabled = true,
                            isLoading = getTrialExpireLoading.value,
                            backgroundColor = MaterialTheme.colorScheme.ThirdBgColor,
                            textColor = MaterialTheme.colorScheme.FontMainColor,
                            verticalPadding = 12.dp,
                            modifier = Modifier.weight(1f),
                        ) {
                            if (!loggedIn) {
                                showLoginSheet.value = true
                            } else {
                                // Launched in the page's scope, so leaving the page cancels a
                                // trial request that is still running.
                                scope.launch {
                                    TrialMemberLoader(
                                        context,
                                        viewModel,
                                        getTrialExpireLoading,
                                        showErrorDialog,
                                        loading
                                    ).load()
                                }
                            }
                        }
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    NavigationButton(
                        title = if (isChinese) "恢复购买" else "Restore",
                        enabled = true,
                        isLoading = backMemberLoading.value,
                        backgroundColor = MaterialTheme.colorScheme.ThirdBgColor,
                        textColor = MaterialTheme.colorScheme.FontMainColor,
                        verticalPadding = 12.dp,
                        modifier = Modifier.weight(1f),
                    ) {
                        if (!loggedIn) {
                            showLoginSheet.value = true
                        } else {
                            scope.launch {
                                // Restore has its own loading flag, so its spinner does not block
                                // the buy button.
                                checkTokenAndShowError(
                                    viewModel,
                                    context,
                                    backMemberLoading,
                                    showErrorDialog
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Choose WeChat app pay or scan pay
    if (showPayMethodDialog.value) {
        AlertDialog(
            onDismissRequest = { if (!loading.value) showPayMethodDialog.value = false },
            confirmButton = {
                NavigationButton(
                    title = stringResource(R.string.cancel),
                    enabled = true,
                    backgroundColor = Color.White,
                    textColor = MaterialTheme.colorScheme.FontMainColor,
                    verticalPadding = 12.dp,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Clearing loading here lets the buy button open the dialog again, even when
                    // an app payment was left unanswered.
                    loading.value = false
                    showPayMethodDialog.value = false
                }
            },
            title = { Text(if (isChinese) "选择支付方式" else "Payment method") },
            text = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    NavigationButton(
                        title = "微信支付",
                        enabled = true,
                        isLoading = loading.value,
                        verticalPadding = 15.dp,
                        fontSize = 15.sp,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        // Set before launching, so the button shows loading at once and the dialog
                        // cannot be dismissed while the order is created.
                        loading.value = true
                        scope.launch {
                            try {
                                val response = ApiService.payOrderApp(
                                    AppSettings.getToken(context),
                                    FOREVER_PRODUCT_ID,
                                    context
                                )
                                // Stored before the request is sent, so the order number is
                                // already in place when the result reaches the collector.
                                orderNo.value = response.orderNo
                                // The WeChat app answers through WXPayEntryActivity and
                                // PaymentEventBus, collected above.
                                if (!WeChatLogin.sendPayRequest(response.order)) {
                                    // Only the failure paths clear loading here; after a request
                                    // is sent, this code leaves the flag set.
                                    loading.value = false
                                    showErrorDialog.value = Pair(true, "调起微信失败")
                                }
                            } catch (e: Exception) {
                                // Any exception, whether from creating the order or sending it,
                                // ends the attempt and shows its message in the dialog.
                                loading.value = false
                                showErrorDialog.value = Pair(true, "支付异常: ${e.message}")
                            }
                        }
                    }
                    // This callback receives the scan-pay response and passes its member fields
                    // straight to the view model. alreadyBought is set before the success message,
                    // so confirming that message leaves the page.
                    WechatScanPayScreen(FOREVER_PRODUCT_ID) { response ->
                        alreadyBought.value = true
                        showPayMethodDialog.value = false
                        viewModel.onEvent(
                            ProBuyEvent.ProBuySuss(
                                MemberInfo(
                                    response.isForever,
                                    response.memberExpireAt,
                                    response.trialExpireAt,
                                    response.trialExtendCount
                                ), context
                            )
                        )
                        // This is shown through the message dialog; because alreadyBought was set
                        // above, its confirm button also calls onDismiss.
                        showErrorDialog.value = Pair(true, "购买成功！")
                    }
                }
            },
            shape = RoundedCornerShape(20.dp),
            containerColor = MaterialTheme.colorScheme.MyWhite
        )
    }

    // Sign in first: purchases and the trial belong to the account.
    if (showLoginSheet.value) {
        FixedFontModalBottomSheet(
            onDismissRequest = { showLoginSheet.value = false },
        ) {
            // Closing the login reports a type. Only type 1 makes the view model reload with
            // setData, which can fill the token and so change what the buttons do.
            WxLoginScreen(
                onDismiss = { type ->
                    showLoginSheet.value = false
                    if (type == 1) viewModel.setData(context)
                }
            )
        }
    }

    if (showErrorDialog.value.first) {
        // Both ways of closing clear the message, but only the confirm button can also leave the
        // page, and only after a purchase.
        MyAlertDialog(
            onDismissRequest = { showErrorDialog.value = Pair(false, "") },
            confirmButton = stringResource(R.string.confirm),
            showDissButton = false,
            onConfirmButtonClick = {
                showErrorDialog.value = Pair(false, "")
                if (alreadyBought.value) onDismiss()
            },
            text = showErrorDialog.value.second
        )
    }
}

/**
 * The page content of ProBuyContentScope, faded in once the product info has been asked for.
 */
@Composable
private fun ProBuyFadeIn(visible: Boolean, contentScope: ProBuyContentScope) {
    // fadeIn plays when isReady first turns true; nothing here sets it back to false.
    AnimatedVisibility(visible = visible, enter = fadeIn()) {
        // Content is resolved on ProBuyContentScope, which holds the state and values that
        // ProBuyView passed in.
        with(contentScope) {
            Content()
        }
    }
}

/**
 * Shown to Pro members in place of the offer: a thank-you, lifetime or trial.
 */
@Composable
fun ThanksCard(activeMember: Boolean, isForever: Boolean, modifier: Modifier = Modifier) {
    val isChinese = Utils.isChineseLocale(LocalContext.current)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(MaterialTheme.colorScheme.MyWhite)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = if (isChinese) "感谢支持 Bujo ❤️" else "Thank you for supporting Bujo ❤️",
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = 18.sp,
            fontWeight = ConstantsBase.bujoBlod,
            textAlign = TextAlign.Center
        )
        // isForever is tested first, so a lifetime member who also has an active membership is
        // shown as lifetime; with neither, the free-membership string shows.
        Text(
            text = when {
                isForever -> if (isChinese) "永久会员" else "Lifetime Pro member"
                activeMember -> if (isChinese) "试用会员" else "Pro trial member"
                else -> stringResource(R.string.freeMembership)
            },
            color = MaterialTheme.colorScheme.MainColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * The lifetime product: its name, its price and, when the server says so, the struck-through
 * original price (in cents, like foreverFee).
 */
@Composable
fun ProductSelectItem(
    price: String,
    originalPrice: Int,
    showOriginalPrice: Boolean,
    payName: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .background(MaterialTheme.colorScheme.MyWhite)
            .padding(horizontal = 20.dp, vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = payName,
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = 16.sp,
            fontWeight = ConstantsBase.bujoBlod,
            modifier = Modifier.weight(1f)
        )
        // originalPrice is in cents: 3800 gives 3800 / 100.0 = 38.0, which prints struck through
        // as ¥38.00.
        if (showOriginalPrice) {
            Text(
                text = "¥" + String.format("%.2f", originalPrice / 100.0),
                color = MaterialTheme.colorScheme.FontThridColor,
                fontSize = 13.sp,
                textDecoration = TextDecoration.LineThrough
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        // price arrives already formatted as text; only the currency sign is added here.
        Text(
            text = "¥$price",
            color = MaterialTheme.colorScheme.MainColor,
            fontSize = 20.sp,
            fontWeight = ConstantsBase.bujoBlod
        )
    }
}

/**
 * What Pro adds over the free version: the features that the Pro checks gate.
 */
@Composable
fun ProCompareBlock() {
    val isChinese = Utils.isChineseLocale(LocalContext.current)
    // Each entry pairs a feature name with its Free and Pro values, in that order.
    val rows = listOf(
        (if (isChinese) "每条记录的图片" else "Images per entry") to Pair("3", "9"),
        (if (isChinese) "WebDAV 账户" else "WebDAV accounts") to Pair("1", if (isChinese) "不限" else "Unlimited"),
        (if (isChinese) "自动备份" else "Automatic backup") to Pair("—", "✓"),
        (if (isChinese) "自动同步数据" else "Automatic data sync") to Pair("—", "✓"),
        (if (isChinese) "标签和清单的表情图标" else "Emoji icons for tags and lists") to Pair("—", "✓"),
        (if (isChinese) "App 图标" else "App icons") to Pair("2", "6"),
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 25.dp)
            .clip(RoundedCornerShape(15.dp))
            .background(MaterialTheme.colorScheme.MyWhite)
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        CompareRow(
            if (isChinese) "功能" else "Feature",
            if (isChinese) "免费" else "Free",
            "Pro",
            header = true
        )
        // A divider goes before each feature row, so the header is separated from the first row
        // and nothing follows the last.
        rows.forEach { (name, values) ->
            HorizontalDivider(color = MaterialTheme.colorScheme.LineColor)
            CompareRow(name, values.first, values.second)
        }
    }
}

/**
 * The name takes weight 2 against weight 1 for each value, so it gets half the row width. header
 * changes only the name's color and the boldness of the Pro cell.
 */
@Composable
private fun CompareRow(name: String, free: String, pro: String, header: Boolean = false) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            color = if (header) MaterialTheme.colorScheme.FontSecondColor else MaterialTheme.colorScheme.FontMainColor,
            fontSize = 14.sp,
            modifier = Modifier.weight(2f)
        )
        Text(
            text = free,
            color = MaterialTheme.colorScheme.FontSecondColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f)
        )
        Text(
            text = pro,
            color = MaterialTheme.colorScheme.MainColor,
            fontSize = 14.sp,
            fontWeight = if (header) ConstantsBase.bujoBlod else null,
            textAlign = TextAlign.Center,
            modifier = Modifier.weight(1f)
        )
    }
}
