/*
 * Builds one entry of a sub-list item's dropdown action menu. The icon and description come from
 * one of two parallel list pairs, picked by position, and the label and color come from the string
 * resource id.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.menu.MyDropdownMenuItem
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.ui.theme.BujoRed
import com.example.bujoandroid.ui.theme.FontMainColor
import kotlin.jvm.internal.Ref

class SubListViewActionItem(
    private val item: Bullet_task_link,
    private val actionIconList: Ref.ObjectRef<List<ImageVector>>,
    private val index: Int,
    private val deleteActionIconList: Ref.ObjectRef<List<ImageVector>>,
    private val actionDescList: Ref.ObjectRef<List<String>>,
    private val deleteActionDescList: Ref.ObjectRef<List<String>>,
    private val id: Int,
) {
    @Composable
    operator fun invoke() {
        // An item of type 1 uses the regular action lists and any other type uses the
        // delete-action lists, so index must be in range for whichever pair is chosen.
        val icon =
            if (item.type.toInt() == 1) actionIconList.element[index] else deleteActionIconList.element[index]
        val desc =
            if (item.type.toInt() == 1) actionDescList.element[index] else deleteActionDescList.element[index]
        // The entry turns red only when its label is R.string.delete and otherwise uses the main
        // font color; it is never shown as checked.
        MyDropdownMenuItem(
            imageVector = icon,
            contentDescription = desc,
            text = stringResource(id = id),
            isCheck = false,
            color = if (id == R.string.delete) MaterialTheme.colorScheme.BujoRed else MaterialTheme.colorScheme.FontMainColor,
        )
    }
}
