/*
 * Describes one device; every field is nullable, so callers must handle missing values.
 */
package com.example.bujoandroid.cloudBase

data class UserDevice(
    val brand: String?,
    val model: String?,
    val platform: String?,
    val deviceId: String?,
    val lastActiveDate: Long?,
    val lastActiveIp: String?,
    val isCurrentDevice: Boolean?,
    val uid: String?,
    val nickname: String?
)
