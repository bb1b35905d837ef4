/*
 * Builds the entries of an action dropdown menu inside a ColumnScope. Each entry's label comes
 * from getActionList, and its description key comes from getTextDesc. That key decides whether the
 * check icon is hidden and which action onClick performs. A click closes the menu through the
 * shared expanded state and waits. It then passes the key to onClick, along with backData, onBack,
 * onReset and the three sheet-visibility states.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.example.bujoandroid.core.components.DropdownMenuLine
import com.example.bujoandroid.core.components.menu.MyDropdownMenuItem
import com.example.bujoandroid.ui.theme.FontMainColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TypeTagCollActionMenu (
    private val showType: Boolean,
    private val actionListIds: List<Int>,
    private val actionDescList: List<String>,
    private val data: TypeTagCollActionData,
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val backData: TypeTagCollActionData,
    private val onBack: (TypeTagCollActionData) -> Unit,
    private val onReset: () -> Unit,
    private val showSheet: MutableState<Boolean>,
    private val showViewSheet: MutableState<Boolean>,
    private val showDateSheet: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke (columnScope: ColumnScope) {
        // The index i pairs each label with the description at the same position through
        // getTextDesc.
        getActionList(showType, actionListIds).forEachIndexed { i, s ->
            val desc = getTextDesc(showType, actionDescList, i)
            DropdownMenuItem(
                text = {
                    MyDropdownMenuItem(
                        imageVector = Icons.Default.Check,
                        hideIcon = getIconHide(data, desc),
                        contentDescription = desc,
                        text = stringResource(s),
                        isCheck = false,
                        color = MaterialTheme.colorScheme.FontMainColor
                    )
                },
                onClick = {
                    scope.launch {
                        // close the menu first, then act once it has gone
                        expanded.value = false
                        // The pause runs inside the launched coroutine, so the click handler
                        // itself returns at once.
                        delay(200L)
                        onClick(
                            backData, data, onBack, onReset, showSheet, showViewSheet, showDateSheet, desc

                        )
                    }
                }
            )
            // A divider follows only the entries keyed "completed" or "newestFirst", which splits
            // the list into groups after those two keys.
            if (desc == "completed" || desc == "newestFirst") {
                DropdownMenuLine()
            }
        }
    }
}
