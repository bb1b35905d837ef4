/*
 * Adds Edit and Delete dropdown entries for one WebDAV account. The caller supplies the three
 * MutableState holders. The Edit click handler comes from NavigateToEditAction. Delete runs a
 * coroutine that closes the menu, stores the account id, waits, then raises the confirm-dialog
 * flag.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.example.bujoandroid.R
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun ColumnScope.WebDavAccountMenuContent(
    scope: CoroutineScope,
    navController: NavHostController,
    account: WebDavAccount,
    expanded: MutableState<Boolean>,
    deleteId: MutableState<String>,
    showConfirmDialog: MutableState<Boolean>,
) {
    DropdownMenuItem(
        text = { Text(text = stringResource(R.string.edit)) },
        onClick = NavigateToEditAction(scope, navController, account, expanded)
    )
    DropdownMenuItem(
        text = { Text(text = stringResource(id = R.string.delete)) },
        onClick = {
            scope.launch {
                expanded.value = false
                // The id is stored before the dialog flag is set, so it is already in deleteId
                // when the dialog turns on.
                deleteId.value = account.id
                // The 200 ms suspension separates closing the menu from showing the dialog.
                delay(200)
                showConfirmDialog.value = true
            }
        },
    )
}
