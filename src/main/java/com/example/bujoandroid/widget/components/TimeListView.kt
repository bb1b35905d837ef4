package com.example.bujoandroid.widget.components

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.itemsIndexed
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.widget.data.BulletItemWidget

/**
 * The widget's bullet rows. A task row toggles its finish through ToggleFinishAction (which
 * updates the database, logs the change and refreshes the widgets of the bullet's time type);
 * other rows open the app like the rest of the widget. Every row but the last has a divider.
 */
@Composable
fun TimeListView(list: List<BulletItemWidget>) {
    LazyColumn {
        itemsIndexed(list) { index, bulletItem ->
            val action = if (bulletItem.type.toInt() == 1) {
                actionRunCallback<ToggleFinishAction>(
                    actionParametersOf(
                        ToggleFinishKeys.ID to bulletItem.id,
                        ToggleFinishKeys.IS_FINISH to !bulletItem.is_finish,
                        ToggleFinishKeys.TIME_TYPE to bulletItem.time_type.toInt()
                    )
                )
            } else {
                actionStartActivity<MainActivity>()
            }
            WidgetBulletItem(
                bulletItem = bulletItem,
                showItemLine = index != list.lastIndex,
                modifier = GlanceModifier.clickable(action)
            )
        }
    }
}
