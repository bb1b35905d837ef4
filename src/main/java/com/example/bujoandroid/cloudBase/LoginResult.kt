package com.example.bujoandroid.cloudBase

/**
 * 登录结果
 */
data class LoginResult(
    val token: String = "",
    val tokenExpired: Long = 0,
    val uid: String = "",
    val memberInfo: MemberInfo = MemberInfo()
)
