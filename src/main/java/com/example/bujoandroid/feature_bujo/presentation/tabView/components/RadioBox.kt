/*
 * Draws a row of three entry kinds (task, note, event) that the user picks from, and remembers the
 * last pick across launches. RadioBox keeps its own selected value. It starts from the type
 * parameter, follows later changes to it and, for new entries, is overwritten once from
 * SharedPreferences. Each click saves the choice and reports it through onTypeChange. RadioBoxItem
 * draws one option's icon and label in the color RadioBox chooses for the selected or unselected
 * state. Options map to types by position, so index 0 is type 1 and a type of 0 highlights
 * nothing.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.ThirdBgColor

@Composable
fun RadioBox(
    type: Short, // Selected type from parent
    isEdit: Boolean, // editing existing task
    onTypeChange: (Short) -> Unit = {}, // Callback for when type changes
) {
    val context = LocalContext.current
    // Every RadioBox uses this private preferences file, so the last pick under "selected_type" is
    // shared by all of them.
    val sharedPreferences = context.getSharedPreferences("RadioBoxPrefs", Context.MODE_PRIVATE)

    // Keep this list and optionIcon in the same order and length, because index i of both
    // describes type i + 1.
    val options = listOf(
        stringResource(R.string.task),
        stringResource(R.string.note),
        stringResource(R.string.event)
    )
    val optionIcon = listOf(
        ConstantsBase.taskCheckIcon,
        ConstantsBase.noteIcon,
        ConstantsBase.eventIcon
    )

    // Internal state to track the selected radio button
    val selectedItem = remember { mutableStateOf(type) } // Store the selected type

    // Initialize the state with the saved value from SharedPreferences
    LaunchedEffect(Unit) {
        // An existing entry keeps its own type, and only a new one takes the saved choice.
        if (!isEdit) {  // Will update only once for non-editing scenarios
            val savedType = sharedPreferences.getInt("selected_type", 0)
            // The getInt default of 0 means nothing was saved yet, so the parent's type stays. For
            // example, a saved 3 selects event and tells the parent.
            if (savedType != 0) {
                selectedItem.value = savedType.toShort()
                onTypeChange(selectedItem.value)
            }
        }
    }

    // Update the radio button's selected item when `type` prop changes (from parent)
    LaunchedEffect(type) {
        // remember ignores later values of type, so this effect keeps the internal state in line
        // with the parent after the first composition.
        if (type != selectedItem.value) {
            selectedItem.value = type
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        options.forEachIndexed { index, option ->
            val isSelected = selectedItem.value == (index + 1).toShort() // Compare selectedItem with type

            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .background(
                        if (isSelected) MaterialTheme.colorScheme.MainColor
                        else MaterialTheme.colorScheme.ThirdBgColor
                    )
                    .clickable {
                        // For example, tapping the second option (index 1) sets type 2, stores 2
                        // and calls onTypeChange(2).
                        selectedItem.value = (index + 1).toShort() // Update state
                        sharedPreferences.edit()
                            .putInt("selected_type", index + 1).apply()
                        onTypeChange(selectedItem.value) // Notify parent of change
                    }
                    .widthIn(65.dp)
                    .padding(horizontal = 4.dp)
                    .height(25.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioBoxItem(
                    color = if (isSelected) Color.White else MaterialTheme.colorScheme.FontSecondColor,
                    iconRes = optionIcon[index],
                    name = option
                )
            }
            // The spacer also follows the last option, which leaves 8dp at the end of the row.
            Spacer(Modifier.width(8.dp))
        }
    }
}

@Composable
fun RadioBoxItem(
    color: Color,
    iconRes: ImageVector,
    name: String,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(if (name != stringResource(R.string.event)) 3.dp else 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = iconRes,
            contentDescription = name,
            tint = color,
            modifier = Modifier.size(if (name == stringResource(R.string.event)) 6.dp else 14.dp),
        )

        Text(
            text = name,
            color = color,
            fontSize = 13.sp,
        )
    }
}
