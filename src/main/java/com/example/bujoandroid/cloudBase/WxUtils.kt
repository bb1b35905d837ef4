/*
 * Reports the device's Build fields as a string map; the integer SDK level is turned into text so
 * all values are Strings.
 */
package com.example.bujoandroid.cloudBase

import android.os.Build

object WxUtils {
    fun getDeviceInfo(): Map<String, String> {
        return mapOf(
            "manufacturer" to Build.MANUFACTURER,
            "brand" to Build.BRAND,
            "model" to Build.MODEL,
            "device" to Build.DEVICE,
            "product" to Build.PRODUCT,
            "sdk_int" to Build.VERSION.SDK_INT.toString(),
            "release" to Build.VERSION.RELEASE
        )
    }
}
