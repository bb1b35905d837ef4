/*
 * Shows backup intervals of one to seven days as a column of radio rows and reports a tap through
 * onSelect. The function keeps no state of its own, so the caller must pass the new value back in
 * as selectedInterval for the mark to move.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.AutoBackupStorage
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.MainColor

@Composable
fun BackupIntervalDialog(
    selectedInterval: Long,
    onSelect: (Long) -> Unit
) {
    // The context is only passed to AutoBackupStorage.getDays to build each row's label.
    val context= LocalContext.current

    // Each day count is turned into milliseconds as a Long, so 1 gives 86,400,000 and 7 gives
    // 604,800,000; a selectedInterval that matches none of these leaves every row unmarked.
    val options= listOf<Long>(
        1, 2, 3, 4, 5, 6, 7
    ).map { it * 24 * 60 * 60 * 1000 }.toList()


    Column {
            options.forEach { interval ->
                val isSelected= interval == selectedInterval
                // Both the row's clickable and the RadioButton's onClick call onSelect with the
                // same interval, so a tap on either the label or the circle picks that option.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                        .clickable { onSelect(interval) }
                        .padding(vertical = 0.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = isSelected,
                        onClick = { onSelect(interval) },
                        modifier = Modifier.padding(0.dp),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = MaterialTheme.colorScheme.MainColor,
                            unselectedColor = MaterialTheme.colorScheme.FontThridColor // <-- vòng tròn chưa chọn
                        )
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    // The label is built from the millisecond value, not from the day count.
                    Text(
                        text = AutoBackupStorage.getDays(interval, context),
                        color = MaterialTheme.colorScheme.FontMainColor,
                        fontSize =15.3f.sp,
                        lineHeight = 15.3f.sp
                    )

                }

            }
            // Adds 40dp of empty space below the last option.
            Spacer(modifier = Modifier.height(40.dp))

    }
}
