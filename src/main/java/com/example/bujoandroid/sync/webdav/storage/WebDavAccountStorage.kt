/*
 * Persists all WebDAV accounts as one Gson JSON array under a single key of the webdav_accounts
 * Preferences DataStore. Each change reads the whole list, edits it in memory and writes the whole
 * list back. getEnabledAccount supplies WebDavService with the account used to build its manager.
 */
package com.example.bujoandroid.sync.webdav.storage

import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.first

/**
 * 账户存储
 * 使用 DataStore 存储多账户配置
 */
object WebDavAccountStorage {

    private val gson = Gson()
    private val KEY_ACCOUNTS = stringPreferencesKey("accounts")

    suspend fun getAccounts(context: Context): List<WebDavAccount> {
        // first() takes the current snapshot and stops collecting.
        val prefs = context.webdavStore.data.first()
        // If nothing has been saved yet, the key is absent and the result is an empty list.
        val json = prefs[KEY_ACCOUNTS] ?: return emptyList()
        // The TypeToken keeps the generic element type, so Gson builds WebDavAccount objects
        // rather than untyped maps.
        val type = object : TypeToken<List<WebDavAccount>>() {}.type
        return gson.fromJson(json, type)
    }

    suspend fun saveAccounts(context: Context, accounts: List<WebDavAccount>) {
        val json = gson.toJson(accounts)
        context.webdavStore.edit { prefs ->
            prefs[KEY_ACCOUNTS] = json
        }
    }

    suspend fun addAccount(context: Context, account: WebDavAccount) {
        val accounts = getAccounts(context).toMutableList()
        // Ids are not checked, so adding an account whose id is already stored keeps both entries.
        accounts.add(account)
        saveAccounts(context, accounts)
    }

    suspend fun updateAccount(context: Context, account: WebDavAccount) {
        val accounts = getAccounts(context).toMutableList()
        val idx = accounts.indexOfFirst { it.id == account.id }
        // An unknown id leaves the list unchanged, but it is still written back.
        if (idx >= 0) accounts[idx] = account
        saveAccounts(context, accounts)
    }

    suspend fun deleteAccount(context: Context, id: String) {
        // Removes every entry with that id; if none match, the same list is saved again.
        val accounts = getAccounts(context).filter { it.id != id }
        saveAccounts(context, accounts)
    }

    suspend fun getEnabledAccount(context: Context): WebDavAccount? {
        // Stored order decides which account wins; for example, [A disabled, B enabled, C enabled]
        // yields B.
        return getAccounts(context).firstOrNull { it.enabled }
    }
}
