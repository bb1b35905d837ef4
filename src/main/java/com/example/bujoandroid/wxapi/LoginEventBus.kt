/*
 * Relays the WeChat authorization code from the login callback to any collector, and replays the
 * latest value to subscribers that arrive late.
 */
package com.example.bujoandroid.wxapi

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object LoginEventBus {

    private val _codeFlow = MutableSharedFlow<String>(
        replay = 1,
        extraBufferCapacity = 1
    )

    val codeFlow: SharedFlow<String> = _codeFlow.asSharedFlow()

    fun postCode(code: String) {
        _codeFlow.tryEmit(code)
    }
    //方便我们在取用完code后将其置为空字符串，防止初始化执行
    fun clear(){
        // Overwrites the replayed code so that a collector arriving later receives a blank string.
        _codeFlow.tryEmit("")
    }

}
