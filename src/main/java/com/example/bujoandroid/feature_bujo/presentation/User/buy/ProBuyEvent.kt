/*
 * Defines purchase events; the only one carries member info and a Context.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy

import android.content.Context

import com.example.bujoandroid.cloudBase.MemberInfo

sealed class ProBuyEvent {
    data class ProBuySuss(val memberInfo: MemberInfo, val context: Context):ProBuyEvent()


}
