/*
 * Lists one dropdown entry per id in typeListIds, stacked from the top and left-aligned. Each
 * entry's label comes from TypeTagCollActionItem, built from the entry's position, the shared data
 * and the id. A click launches a coroutine in the given scope and passes that position to
 * selectTypeTag, together with sheetState, data, backData, onBack and showSheet. A 25 dp spacer
 * closes the column.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TypeTagCollActionTypeListMenu(
    typeListIds: List<Int>,
    data: TypeTagCollActionData,
    scope: CoroutineScope,
    sheetState: SheetState,
    backData: TypeTagCollActionData,
    onBack: (TypeTagCollActionData) -> Unit,
    showSheet: MutableState<Boolean>
){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the position in typeListIds reaches selectTypeTag; the id itself is used just for
        // the label. With an empty list only the spacer is shown.
        typeListIds.forEachIndexed{index, typeListId ->
            DropdownMenuItem(
                text = {
                    TypeTagCollActionItem(
                        index = index,
                        data = data,
                        id = typeListId,
                    )()
                },
                onClick = {
                    scope.launch{
                        // Running in scope.launch lets the click handler return at once while
                        // selectTypeTag runs in the coroutine.
                        selectTypeTag(
                            sheetState = sheetState,
                            data = data,
                            index = index,
                            backData = backData,
                            onBack = onBack,
                            showSheet = showSheet,
                        )
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(25.dp))
    }
}
