/*
 * Wraps a device list that defaults to empty rather than null.
 */
package com.example.bujoandroid.cloudBase

data class UserDeviceListResponse(
    val devices: List<UserDevice> = emptyList()
)
