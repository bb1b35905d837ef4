/*
 * Shows a button that places a scan-to-pay order, then a dialog with a QR code built from the
 * returned code URL and a button to check the payment result. The button click opens the dialog at
 * once and launches a coroutine that calls ApiService.payOrderScan, storing the order number and
 * the generated bitmap in remembered state that the dialog reads. The check button polls
 * ApiService.checkPayOrder with that order number until the status is "paid" or six seconds pass.
 * On "paid" it calls onPaySuccess and closes the dialog; otherwise it shows a toast.
 * generateQRCodeBitmap turns any string into a black-and-white Bitmap using ZXing.
 */
package com.example.bujoandroid.cloudBase.wxQRCode

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.cloudBase.ApiService
import com.example.bujoandroid.cloudBase.CheckOrderResponse
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.ui.theme.MyWhite
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 调用微信Native扫码支付，弹窗展示二维码，提供用户主动查单和支付完成按钮。
 */
@Composable
fun WechatScanPayScreen(productId: String, onPaySuccess: (CheckOrderResponse) -> Unit) {
    // Coroutines started from this scope are tied to the composition, so the order request and
    // polling loop are cancelled if this composable leaves the screen.
    val scope = rememberCoroutineScope()
    // 弹窗显示状态
    val showDialog = remember { mutableStateOf(false) }
    // 二维码图片Bitmap
    val qrBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // 当前订单号
    val orderNo = remember { mutableStateOf("") }
    // True while the check loop runs; it disables both the close button and the check button, so
    // the dialog cannot be closed mid-poll and a second loop cannot start.
    val isPolling = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Called only after the polling loop ends without seeing a "paid" status.
    fun showToast(context: Context) {
        Toast.makeText(context, "未获取到支付结果，请重试", Toast.LENGTH_SHORT).show()
    }

    // Shown in the dialog whenever qrBitmap is null: first as a placeholder while the order is
    // created, then replaced by the error text if the request fails.
    val errMsg = remember { mutableStateOf("二维码生成中...") }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // 支付按钮
        NavigationButton(
            title = "微信扫码支付",
            enabled = true,
            // 弹窗已打开但二维码尚未生成时显示加载状态
            isLoading = (qrBitmap.value == null && showDialog.value),
            onClick = {
                showDialog.value = true
                // 调用扫码支付下单接口
                scope.launch {
                    // The dialog is already visible when this runs, so the user sees the
                    // placeholder text and the button's loading state until the bitmap arrives.
                    try {
                        val response =
                            ApiService.payOrderScan(AppSettings.getToken(context), productId, context)
                        // 获取订单号
                        orderNo.value = response.orderNo
                        // 生成二维码图片
                        qrBitmap.value = generateQRCodeBitmap(response.codeUrl)
                    } catch (e: Exception) {
                        // Keeping the bitmap null leaves the dialog on the text branch and hides
                        // the check button, because no order number is available to check.
                        qrBitmap.value = null
                        errMsg.value = "获取二维码失败: ${e.message}"
                    }
                }
            },
            modifier = Modifier.fillMaxWidth(),
            verticalPadding = 15.dp,
            fontSize = 15.sp
        )

        // 二维码弹窗，点击外部区域不能关闭
        if (showDialog.value) {
            // An empty onDismissRequest also ignores the back press, so the close button is the
            // only way to hide the dialog.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    NavigationButton(
                        title = "关闭",
                        onClick = { if(!isPolling.value) showDialog.value = false },
                        enabled = !isPolling.value,
                        backgroundColor = Color.White,
                        modifier = Modifier.weight(1f),
                        horizontalPadding = 30.dp,
                        verticalPadding = 12.dp
                    )
                },
                title = { Text("微信扫码支付") },
                text = {
                    Column(horizontalAlignment = Alignment.Start) {
                        // 展示二维码图片
                        if (qrBitmap.value != null) {
                            // The non-null assertion relies on the null check just above, read in
                            // the same composition.
                            Image(
                                bitmap = qrBitmap.value!!.asImageBitmap(),
                                contentDescription = "微信扫码支付二维码",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(1f)
                            )
                        } else {
                            Text(errMsg.value)
                        }
                        Spacer(Modifier.height(16.dp))
                        // 查单并完成支付
                        if (qrBitmap.value != null) {
                            // Only shown after an order was created, so orderNo holds the number
                            // returned by payOrderScan.
                            NavigationButton(
                                title = if (isPolling.value) "支付结果查询中" else "我已经完成付款",
                                onClick = {
                                    isPolling.value = true
                                    scope.launch {
                                        var success = false
                                        // The timeout is checked only before each request; with 2
                                        // s pauses, requests go out at about 0, 2 and 4 s, and the
                                        // check at about 6 s ends the loop, so roughly three
                                        // attempts fit, fewer if requests are slow.
                                        val startTime = System.currentTimeMillis()
                                        val timeoutMillis = 6000L

                                        while (!success && System.currentTimeMillis() - startTime < timeoutMillis) {
                                            try {
                                                val result = ApiService.checkPayOrder(AppSettings.getToken(context), orderNo.value, context)
                                                // Any status other than "paid" counts as not yet
                                                // paid and is retried after a pause.
                                                if (result.status == "paid") {
                                                    success = true
                                                    // If onPaySuccess throws, the dialog stays open, but
                                                    // success is already true, so the loop stops after
                                                    // the pause and no toast is shown.
                                                    try {
                                                        onPaySuccess(result)
                                                        showDialog.value = false
                                                    } catch (e: Exception) {
                                                        delay(2000)
                                                    }
                                                } else {
                                                    delay(2000)
                                                }
                                            } catch (e: Exception) {
                                                // Network or parsing failures are swallowed and
                                                // retried after the same pause, and the time they
                                                // take counts toward the timeout.
                                                delay(2000)
                                            }
                                        }

                                        // Reset whatever the outcome, which re-enables the close
                                        // and check buttons.
                                        isPolling.value = false
                                        if (!success) {
                                            showToast(context)
                                        }
                                    }
                                },
                                enabled = !isPolling.value,
                                isLoading = isPolling.value,
                                modifier = Modifier.fillMaxWidth(),
                                verticalPadding = 15.dp,
                                fontSize = 15.sp
                            )
                            Spacer(Modifier.height(4.dp))
                            Text("支付完成后，请务必点击“我已经完成付款”按钮获取支付结果")
                        }

                    }
                },
                shape = RoundedCornerShape(20.dp),
                containerColor = MaterialTheme.colorScheme.MyWhite
            )
        }
    }
}

/**
 * 根据URL字符串生成二维码Bitmap，供Image组件显示
 * @param content 二维码内容（微信给的codeUrl）
 * @param size 二维码宽高（像素）
 * @return 生成的Android Bitmap
 */
fun generateQRCodeBitmap(content: String, size: Int = 400): Bitmap {
    // 1. 使用ZXing生成 BitMatrix（二维码矩阵数据）
    val writer = QRCodeWriter()
    // The size is passed for both dimensions, and the bitmap takes its width and height from the
    // returned matrix; with the default 400 this gives a 400×400 image.
    val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size)
    val width = bitMatrix.width
    val height = bitMatrix.height

    // 2. 创建空 Bitmap，逐个像素填充
    val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
    // Sets each pixel separately, which is 160,000 setPixel calls at the default size. RGB_565 has
    // no alpha channel, which is enough for pure black and white.
    for (x in 0 until width) {
        for (y in 0 until height) {
            bmp.setPixel(
                x, y,
                if (bitMatrix.get(x, y)) android.graphics.Color.BLACK else android.graphics.Color.WHITE
            )
        }
    }
    // A new bitmap is created on every call; the composable keeps it in qrBitmap so it is not
    // rebuilt on recomposition.
    return bmp
}
