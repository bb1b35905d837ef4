package com.example.bujoandroid.cloudBase

/**
 * 会员信息
 */
data class MemberInfo(
    val isForever: Boolean = false,
    val memberExpireAt: Long? = null,
    val trialExpireAt: Long? = null,
    val trialExtendCount: Int = 0
)
