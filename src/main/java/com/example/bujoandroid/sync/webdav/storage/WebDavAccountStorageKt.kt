package com.example.bujoandroid.sync.webdav.storage

import android.content.Context

import androidx.datastore.preferences.preferencesDataStore

// Preferences DataStore 扩展属性
internal val Context.webdavStore by preferencesDataStore(name = "webdav_accounts")
