package com.example.bujoandroid.feature_bujo.presentation.User.buy

import android.content.Context
import androidx.compose.runtime.MutableState
import com.example.bujoandroid.cloudBase.ApiService
import com.example.bujoandroid.cloudBase.MemberInfo
import com.example.bujoandroid.core.util.AppSettings
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ProBuyPaymentCollector(
    private val context: Context,
    private val viewModel: ProBuyViewModel,
    private val orderNo: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val alreadyBought: MutableState<Boolean>,
    private val showErrorDialog: MutableState<Pair<Boolean, String>>,
    private val showPayMethodDialog: MutableState<Boolean>
) : FlowCollector<Boolean> {
    private companion object {
        // 15 polls 2 s apart: about half a minute for the server to confirm the payment.
        const val MAX_POLLS = 15
    }

    /**
     * true means the payment step reported success, so the server must still confirm the order.
     * false skips that check.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            try {
                // The loop exits on a "paid" status, a thrown error, or after MAX_POLLS unpaid
                // answers. Any other status waits 2 s and polls the same orderNo again.
                var polls = 0
                while (true) {
                    val response = ApiService.checkPayOrder(
                        AppSettings.getToken(context), orderNo.value, context
                    )
                    if (response.status == "paid") {
                        loading.value = false
                        alreadyBought.value = true
                        showErrorDialog.value = Pair(true, "购买成功！")
                        showPayMethodDialog.value = false
                        // Membership is built from the poll response.
                        viewModel.onEvent(ProBuyEvent.ProBuySuss(MemberInfo(
                            response.isForever,
                            response.memberExpireAt,
                            response.trialExpireAt,
                            response.trialExtendCount
                        ),context))
                        break
                    }
                    polls++
                    if (polls >= MAX_POLLS) {
                        // No "paid" answer in time: nothing is granted, the user can check again.
                        loading.value = false
                        showErrorDialog.value = Pair(true, "未获取到支付结果，请重试")
                        break
                    }
                    // 每2秒轮询
                    delay(2000)
                }
            } catch (e: Exception) {
                // Any failed poll ends the loop and shows the exception text.
                showErrorDialog.value = (Pair(true, "支付异常: $e"))
                loading.value = false
            }
        } else {
            loading.value = false
            // 支付失败或取消
            showErrorDialog.value = (Pair(true, "支付失败或已取消"))
        }
    }
}
