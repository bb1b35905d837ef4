/*
 * Shows a bullet's time details in a top-aligned column. A title is built from its belong_time and
 * time_type. The add time follows only when a stored preference is on. The finish time appears
 * only for finished bullets of type 1 that have an empty migra_bullet_id. Both optional lines join
 * a string-resource label to a locale-formatted timestamp with a middle dot.
 */
package com.example.bujoandroid.feature_bujo.presentation.bulletInfo.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.ui.theme.FontFourColor

@Composable
fun BulletInfoTimer(
    bulletItem: Bullet_item
){
    val context = LocalContext.current
    // Both labels are built on every composition, even when their rows are hidden, giving
    // "label·formatted time".
    var belongTimeText = stringResource(R.string.addTime) + "·" + TimeHelper.getLocalYMDHMByDate(bulletItem.add_time,context)
    var finishTimeText = stringResource(R.string.finishTime)+ "·" + TimeHelper.getLocalYMDHMByDate(bulletItem.finish_time,context)
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // time_type is converted to Int before it is passed to the title helper.
        Text(
            text       = Utils.getBulletItemTimeTitle(context, bulletItem.belong_time, bulletItem.time_type.toInt()),
            color      = MaterialTheme.colorScheme.FontFourColor,
            fontSize   = 14.sp,
            lineHeight = 14.sp
        )
        // The preference is read again from context on each composition.
        if (AppSettings.getPreferences2(context)) {
            Text(
                text       = belongTimeText,
                color      = MaterialTheme.colorScheme.FontFourColor,
                fontSize   = 14.sp,
                lineHeight = 14.sp
            )
        }
        // All three conditions must hold; an unfinished bullet never shows its finish time.
        if ((bulletItem.type.toInt() == 1) && (bulletItem.migra_bullet_id == "") && bulletItem.is_finish) {
            Text(
                text       = finishTimeText,
                color      = MaterialTheme.colorScheme.FontFourColor,
                fontSize   = 14.sp,
                lineHeight = 14.sp
            )
        }
    }
}
