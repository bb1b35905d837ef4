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
    /**
     * true means the payment step reported success, so the server must still confirm the order.
     * false skips that check.
     */
    override suspend fun emit(value: Boolean) {
        if (value) {
            try {
                // The loop exits only on a "paid" status or a thrown error. Any other status waits
                // 2 s and polls the same orderNo again.
                while (true) {
                    val response = ApiService.checkPayOrder(
                        AppSettings.getToken(context), orderNo.value, context
                    )
                    if (response.status == "paid") {
                        loading.value = false
                        alreadyBought.value = true
                        showErrorDialog.value = Pair(true, "购买成功！")
                        showPayMethodDialog.value = false
                        // Membership is built from the poll response, with null in the second
                        // field.
                        viewModel.onEvent(ProBuyEvent.ProBuySuss(MemberInfo(
                            response.isForever,
                            null,
                            response.trialExpireAt,
                            response.trialExtendCount
                        ),context))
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
