package com.example.bujoandroid.wxapi

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object PaymentEventBus {

    private val _payResult = MutableSharedFlow<Boolean>()

    val payResult: SharedFlow<Boolean> = _payResult.asSharedFlow()

    suspend fun notifySuccess(success: Boolean) {
        _payResult.emit(success)
    }
}
