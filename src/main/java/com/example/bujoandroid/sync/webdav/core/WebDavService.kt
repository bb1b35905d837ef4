/*
 * Keeps one lazily built WebDavManager in a process-wide object, created from the first enabled
 * account that WebDavAccountStorage returns. reset clears the cache so the next getManager call
 * reads storage again. testConnection is independent of the cached manager: it sends a single
 * PROPFIND request with Depth 0 and Basic auth, and reports whether the server answered with a
 * success status.
 */
package com.example.bujoandroid.sync.webdav.core

import android.content.Context

import com.example.bujoandroid.sync.webdav.storage.WebDavAccountStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Credentials
import okhttp3.OkHttpClient
import okhttp3.Request

import unnamed.WebDavManager

/**
 * 基础服务层
 * 负责管理 WebDavManager 的生命周期
 */
object WebDavService {

    /**
     * Stays null until an enabled account is found; later account edits are not seen until reset
     * is called.
     */
    private var manager: WebDavManager? = null

    /**
     * 获取 WebDavManager 实例
     * 如果未初始化，会尝试从存储中读取配置进行初始化
     */
    suspend fun getManager(context: Context): WebDavManager? {
        if (manager != null) return manager

        // 尝试获取启用的账户
        val account = WebDavAccountStorage.getEnabledAccount(context)
        if (account != null) {
            manager = WebDavManager(account)
            return manager
        }

        // Nothing is cached on this path, so every later call asks storage again until an enabled
        // account exists.
        return null
    }

    /**
     * 测试连接
     * @param baseUrl WebDAV 服务器地址
     * @param username 用户名
     * @param password 密码
     * @return true 表示连接成功
     */
    suspend fun testConnection(baseUrl: String, username: String, password: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val client = OkHttpClient()
            val auth = Credentials.basic(username, password)

            // 使用 PROPFIND 方法检测目录是否存在且基本通畅
            val request = Request.Builder()
                .url(baseUrl)
                .method("PROPFIND", null)
                .addHeader("Depth", "0")
                .addHeader("Authorization", auth)
                .build()

            // use closes the response; any 2xx status, such as the 207 Multi-Status a WebDAV
            // server usually sends for PROPFIND, counts as success.
            client.newCall(request).execute().use { response ->
                response.isSuccessful
            }
        } catch (e: Exception) {
            // Any exception, such as a malformed URL or a network failure, becomes false instead
            // of propagating.
            false
        }
    }

    /**
     * 重置 Manager
     */
    fun reset() {
        manager = null
    }
}
