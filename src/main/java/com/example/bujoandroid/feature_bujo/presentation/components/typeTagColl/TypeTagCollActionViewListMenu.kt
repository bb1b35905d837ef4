/*
 * Lists one view option per string resource id in viewListIds and toggles the chosen time type. An
 * entry's index maps to time type index + 1, so index 0 stands for timeType 1. A click hides the
 * sheet, clears showSheet, writes the new timeType into backData and zeroes its belongTime, then
 * calls onBack. A 25 dp spacer closes the list.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.core.components.menu.MyDropdownMenuItem
import com.example.bujoandroid.ui.theme.FontMainColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TypeTagCollActionViewListMenu(
    viewListIds: List<Int>,
    data: TypeTagCollActionData,
    scope: CoroutineScope,
    sheetState: SheetState,
    backData: TypeTagCollActionData,
    onBack: (TypeTagCollActionData) -> Unit,
    showSheet: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each id is resolved with stringResource, so it must be a valid string resource id.
        viewListIds.forEachIndexed{index, viewListId ->
            DropdownMenuItem(
                text = {
                    MyDropdownMenuItem(
                        imageVector = Icons.Default.Check,
                        hideIcon = index + 1 != data.timeType,
                        contentDescription = index.toString(),
                        text = stringResource(viewListId),
                        isCheck = false,
                        color = MaterialTheme.colorScheme.FontMainColor
                    )
                },
                onClick = {
                    scope.launch{
                        // hide() suspends until the sheet is hidden, which is why this runs in a
                        // coroutine; showSheet is cleared only after that.
                        sheetState.hide()
                        showSheet.value = false
                        // The test reads data.timeType, not backData. With timeType 3, tapping
                        // index 0 gives 1, and tapping index 2 (the checked entry) gives -1, which
                        // no entry matches.
                        if(data.timeType != index+1){
                            backData.timeType = index + 1
                        }else{
                            backData.timeType = -1
                        }
                        // belongTime is reset to 0 on every click, whether the type was set or
                        // cleared.
                        backData.belongTime = 0
                        // onBack receives the same backData object that was just changed in place.
                        onBack(backData)
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(25.dp))
    }
}
