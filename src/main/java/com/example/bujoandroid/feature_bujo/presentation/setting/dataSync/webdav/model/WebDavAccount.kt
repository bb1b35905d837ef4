/*
 * Holds one WebDAV account's connection settings, credentials and enabled flag as an immutable
 * data class.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model

data class WebDavAccount(
    val id: String,
    val name: String,
    val type: String,
    val baseUrl: String,
    val username: String,
    val password: String,
    val enabled: Boolean,
)
