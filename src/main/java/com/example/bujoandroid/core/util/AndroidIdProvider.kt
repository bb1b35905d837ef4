/*
 * Caches the device's ANDROID_ID in a volatile field. Reads check the field without a lock, and
 * only on a miss does a synchronized block query Settings.Secure, storing an empty string if the
 * system returns null.
 */
package com.example.bujoandroid.core.util

import android.content.Context
import android.provider.Settings
import android.util.Log

/**
 * 设备的 ANDROID_ID 获取器
 *
 * 特点：
 * - 首次读取会做一次系统调用，这里做了懒加载+缓存
 *
 * 使用方式：
 * - 在需要设备标识的地方调用 AndroidIdProvider.getAndroidId(context)
 */
object AndroidIdProvider {
    @Volatile
    private var cachedAndroidId: String? = null

    fun getAndroidId(context: Context): String {

        // 无锁的 fast-path：已经缓存，直接返回
        cachedAndroidId?.let {
            Log.d("ANDROID_ID", "已缓存，直接返回：$it")
            return it
        }
        return synchronized(this) {
            // Checked again inside the lock, so callers that race on the first miss query the
            // system once.
            cachedAndroidId ?: (Settings.Secure.getString(
                context.applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: "").also {
                Log.d("ANDROID_ID", "从系统获取到：$it")
                cachedAndroidId = it
            }
        }
    }

    /**
     * 清除缓存
     */
    fun clearCache() {
        // The next getAndroidId call queries the system again.
        cachedAndroidId = null
    }
}
