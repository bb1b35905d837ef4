/*
 * Keeps a Compose-observable list of WebDAV accounts in step with WebDavAccountStorage and exposes
 * account actions and a backup to the UI. Each mutating method reads the stored accounts, saves a
 * new list, reloads the in-memory list, calls WebDavService.reset() and then its callback, all
 * inside a viewModelScope coroutine. The "enabled" flag marks the default account, and add and
 * set-default leave exactly one account enabled.
 */
package com.example.bujoandroid.sync.webdav.ui

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import com.example.bujoandroid.sync.webdav.core.WebDavService
import com.example.bujoandroid.sync.webdav.storage.WebDavAccountStorage
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class WebDavViewModel @Inject constructor(
    appState: AppState
): ViewModel() {


    /**
     * Changed only by loadAccounts, which replaces the whole contents; getAccounts hands out this
     * same instance so the UI sees each reload.
     */
    private val accounts = mutableStateListOf<WebDavAccount>()
    /**
     * Passed through from AppState unchanged.
     */
    val isPro: StateFlow<Boolean> = appState.isPro

    fun getAccounts(): SnapshotStateList<WebDavAccount> = accounts

    /**
     * Public load action
     */
    fun loadAccounts(context: Context, callBack: () -> Unit={}) {
        viewModelScope.launch {
            val data = WebDavAccountStorage.getAccounts(context)
            // Clearing before adding replaces the contents, so accounts removed from storage
            // disappear and duplicates are not appended.
            accounts.clear()
            accounts.addAll(data)
            callBack()
        }
    }

    /**
     * Test WebDav connection
     */
    fun testConnection(
        url: String,
        username: String,
        password: String,
        onResult: (Boolean, String) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // A false result and a thrown exception both reach onResult as false, each with
                // its own message.
                val success = WebDavService.testConnection(url, username, password)
                if (success) {
                    onResult(true, "Connected successfully")
                } else {
                    onResult(false, "Server is not responding")
                }
            } catch (e: Exception) {
                // Falls back to a fixed text when the exception has no message.
                onResult(false, e.message ?: "Connection failed")
            }
        }
    }

    /**
     * Add a new WebDAV account
     */
    fun addAccount(
        name: String,
        url: String,
        username: String,
        type: String = "generic",
        password: String,
        context: Context,
        callBack: () -> Unit
    ) {
        viewModelScope.launch {
            val currentAccounts = WebDavAccountStorage.getAccounts(context)
            // The id is the creation time in milliseconds, turned into a string.
            val newAccount = WebDavAccount(
                id = System.currentTimeMillis().toString(),
                name = name,
                type = type,
                baseUrl = url,
                username = username,
                password = password,
                enabled = true
            )

            // The new account becomes the default, so clear the flag on the others
            val updated = currentAccounts.map { it.copy(enabled = false) } + newAccount
            // Earlier accounts keep their order and the new one goes last. For example, stored
            // [a(enabled), b] becomes [a(disabled), b(disabled), new(enabled)].
            WebDavAccountStorage.saveAccounts(context, updated)
            loadAccounts(context)
            // Each mutating method calls reset only after the save and the reload have been
            // started.
            WebDavService.reset()
            callBack()
        }
    }


    /**
     * Searches the in-memory list, not storage, so it returns null for an unknown id or before
     * loadAccounts has filled the list.
     */
    fun getAccountById(id: String): WebDavAccount? {
        return accounts.find { it.id == id }
    }

    /**
     * Update existing WebDAV account
     */
    fun updateAccount(
        id: String,
        name: String,
        url: String,
        username: String,
        password: String,
        context: Context,
        callBack: () -> Unit
    ) {
        viewModelScope.launch {
            val current = WebDavAccountStorage.getAccounts(context)

            // Only the given fields change; enabled and type are kept. An unknown id saves the
            // list unchanged and still resets the service.
            val updated = current.map {
                if (it.id == id) {
                    it.copy(
                        name = name,
                        baseUrl = url,
                        username = username,
                        password = password
                    )
                } else {
                    it
                }
            }

            WebDavAccountStorage.saveAccounts(context, updated)
            loadAccounts(context)
            WebDavService.reset()
            callBack()
        }
    }


    /**
     * Delete WebDAV account
     */
    fun deleteAccount(id: String, context: Context, callBack: () -> Unit = {}) {
        viewModelScope.launch {
            // Removal is left to the storage layer, and the enabled flags of the remaining
            // accounts are not changed here.
            WebDavAccountStorage.deleteAccount(context, id)
            loadAccounts(context)
            WebDavService.reset()
            callBack()
        }
    }

    /**
     * Set default WebDAV account
     */
    fun setDefaultAccount(id: String, context: Context, callBack: () -> Unit = {}) {
        viewModelScope.launch {
            val current = WebDavAccountStorage.getAccounts(context)
            // For ids [a, b, c] and id b, the flags become false, true, false; an unknown id
            // leaves every account disabled.
            val updated = current.map { it.copy(enabled = it.id == id) }
            WebDavAccountStorage.saveAccounts(context, updated)
            loadAccounts(context)
            WebDavService.reset()
            callBack()
        }
    }

    /**
     * The account before this one in the loaded list (the last one for the first); null when
     * there is no other account.
     */
    fun findPrev(id: String): WebDavAccount? {
        val idx = accounts.indexOfFirst { it.id == id }
        if (idx < 0 || accounts.size < 2) return null
        // Adding the size before the modulo keeps the index non-negative. For example, size 3 and
        // idx 0 give (0 - 1 + 3) % 3 = 2, the last account.
        return accounts[(idx - 1 + accounts.size) % accounts.size]
    }

    fun backup(
        context: Context,
        callBack: (Boolean) -> Unit = {}
    ) {
            viewModelScope.launch {
                // The Boolean from the backup manager is passed straight to callBack; this method
                // does not catch exceptions.
                val isSuccess = WebDAVBackupManager.backup(context)
                callBack(isSuccess)
            }
    }

}
