package com.example.bujoandroid.wxapi

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object PaymentEventBus {

    // One buffered slot: emit returns at once while ProBuyView's collector is listening, so
    // WXPayEntryActivity can finish right after it without the result being lost.
    private val _payResult = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    val payResult: SharedFlow<Boolean> = _payResult.asSharedFlow()

    suspend fun notifySuccess(success: Boolean) {
        _payResult.emit(success)
    }
}
