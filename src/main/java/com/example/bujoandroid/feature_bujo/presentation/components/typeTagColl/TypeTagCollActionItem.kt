/*
 * Draws one row of a type-picking dropdown, labelled by the string resource id, with a check icon
 * shown only on the row whose type matches the type stored in data.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.bujoandroid.core.components.menu.MyDropdownMenuItem
import com.example.bujoandroid.ui.theme.FontMainColor

class TypeTagCollActionItem(
    private val index: Int,
    private val data: TypeTagCollActionData,
    private val id: Int,
) {
    @Composable
    operator fun invoke () {
        // Types count from one, so the row at index 0 shows its check only when data.type is 1.
        MyDropdownMenuItem(
            imageVector = Icons.Default.Check,
            hideIcon = index + 1 != data.type,
            contentDescription = index.toString(),
            text = stringResource(id),
            isCheck = false,
            color = MaterialTheme.colorScheme.FontMainColor
        )
    }
}
