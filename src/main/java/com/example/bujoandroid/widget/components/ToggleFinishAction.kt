/*
 * Handles a tap on a widget's finish toggle: it writes the new finished state and finish time for
 * one bullet item to the database, records a matching change-log entry, then patches the widget's
 * cached item list and redraws the widgets of one time range. onAction is the only entry point,
 * and its steps run in a fixed order, so the database holds the new state before any widget is
 * redrawn. The time type parameter picks which widget family, both the large and the small class,
 * gets refreshed.
 */
package com.example.bujoandroid.widget.components

import android.content.Context
import android.util.Log
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import com.example.bujoandroid.feature_bujo.data.repository.RepositoryUtils
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import com.example.bujoandroid.widget.WidgetUtils
import com.example.bujoandroid.widget.data.BulletItemWidget
import com.example.bujoandroid.widget.data.bulletItemWidgetListKey
import com.example.bujoandroid.widget.day.DayWidget
import com.example.bujoandroid.widget.day.DayWidgetSmall
import com.example.bujoandroid.widget.inbox.InboxWidget
import com.example.bujoandroid.widget.inbox.InboxWidgetSmall
import com.example.bujoandroid.widget.month.MonthWidget
import com.example.bujoandroid.widget.month.MonthWidgetSmall
import com.example.bujoandroid.widget.week.WeekWidget
import com.example.bujoandroid.widget.week.WeekWidgetSmall
import com.example.bujoandroid.widget.year.YearWidget
import com.example.bujoandroid.widget.year.YearWidgetSmall
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID

/**
 * Holds no fields, so each run depends only on the action parameters, the database and the stored
 * widget state.
 */
class ToggleFinishAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // The device id is read before the parameter checks, so it is fetched even when the action
        // returns early with nothing written.
        val deviceId = WebDAVBackupManager.getDeviceId(context)

        // 1. 获取传来的数值，缺少任一参数则直接返回
        val itemId = parameters[ToggleFinishKeys.ID] ?: return
        val newIsFinish = parameters[ToggleFinishKeys.IS_FINISH] ?: return
        // A missing time type also ends the action before the database write, so an item is never
        // updated without a refresh choice.
        val timeType = parameters[ToggleFinishKeys.TIME_TYPE] ?: return
        // 2. 数据库操作
        val db = DbFactory.get(context)
        // Both DAOs come from the same database object, so the item row and its log entry are
        // written to one store, one after the other.
        val bulletItemDao = db.bulletItemDao()
        val changeLogDao = db.changeLogDao()

        // One timestamp is reused for the database row, the change-log payload and the in-memory
        // list, so all three show the same finish time.
        val newFinishTime = Utils.getNow()
        // 更新单条

        bulletItemDao.updateIsFinish(
            isFinish = newIsFinish,
            finishTime =newFinishTime,
            id = itemId
        )
        // 3. 写变更日志
        val payloadJson = RepositoryUtils.logUpdate(
            "isFinish" to newIsFinish,
            "finishTime" to newFinishTime
        )
        // The change-log entry's create_time comes from System.currentTimeMillis(), separately from
        // newFinishTime. Its payload carries the same isFinish and finishTime values written
        // above.
        changeLogDao.upsertLog(
            ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "update",
                table_name = "Bullet_item",
                data_id = itemId,
                data_json = payloadJson,
                create_time = System.currentTimeMillis()
            )
        )
        // === 获取当前状态 ===
        val currentPreferences = getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)
        // Only the tapped widget's own stored list is read here; the patched copy is later written
        // into every instance of the chosen widget family.
        val listJson = currentPreferences[bulletItemWidgetListKey]

        // The TypeToken keeps the element type for Gson, which would otherwise lose the generic
        // List type at runtime.
        val listType = object : TypeToken<List<BulletItemWidget>>() {}.type
        // 如果有数据用数据，没数据用空列表
        val currentList = if (listJson != null) Gson().fromJson<List<BulletItemWidget>>(listJson, listType) else emptyList<BulletItemWidget>()

        // === 在内存中手动更新列表 ===
        // 这样我们要传给小组件的列表，一定是包含最新状态的
        val updatedList = currentList.map { item ->
            if (item.id == itemId) {
                // 同时写入新的完成状态和完成时间
                item.copy(is_finish = newIsFinish, finish_time = newFinishTime)
            } else {
                // An id absent from the list leaves it unchanged, and a missing stored list stays
                // empty, which is still pushed to the widgets below.
                item // 其他条目的状态保持不变
            }
        }

        // 4. 刷新小组件
        val glanceManager = GlanceAppWidgetManager(context)

        // Values 1 to 5 select the day, week, month, year and inbox widgets; any other value skips
        // every refresh block while the database and log changes stay in place. For example,
        // timeType 2 refreshes every WeekWidget and WeekWidgetSmall instance and nothing else.
        if(timeType == 1){
            Log.d("widget", "小组件自己更新日")
            val ids = glanceManager.getGlanceIds(DayWidget::class.java)
            // One widget object is reused to redraw every placed instance of that class, each
            // addressed by its GlanceId.
            val dayWidgetInstance = DayWidget()
            ids.forEach { id ->
                // 【核心】在更新前，把手动修改好的 updatedList 塞进去！
                // 这样组件刷新时，读到的就是最新状态
                val success = WidgetUtils.setLocalDataList(context, id, updatedList)
                // When storing the list reports failure, that instance is not redrawn and keeps
                // showing its earlier state.
                if (success) {dayWidgetInstance.update(context, id)}
            }
            // Small widgets are a separate class with their own ids, so they must be listed and
            // refreshed on their own to receive the same list.
            val ids_small = glanceManager.getGlanceIds(DayWidgetSmall::class.java)
            val dayWidgetSmallInstance = DayWidgetSmall()
            ids_small.forEach { id_small ->
                val success = WidgetUtils.setLocalDataList(context, id_small, updatedList)
                if (success) {dayWidgetSmallInstance.update(context, id_small)}
            }
        }
        // Same two-pass refresh as the day branch, applied to the week widget pair.
        if(timeType == 2){
            Log.d("widget", "小组件自己更新周")
            val ids = glanceManager.getGlanceIds(WeekWidget::class.java)
            val weekWidgetInstance = WeekWidget()
            ids.forEach { id ->
                // 【核心】在更新前，把手动修改好的 updatedList 塞进去！
                // 这样组件刷新时，读到的就是最新状态
                val success = WidgetUtils.setLocalDataList(context, id, updatedList)
                if (success) {weekWidgetInstance.update(context, id)}
            }
            val ids_small = glanceManager.getGlanceIds(WeekWidgetSmall::class.java)
            val weekWidgetSmallInstance = WeekWidgetSmall()
            ids_small.forEach { id_small ->
                val success = WidgetUtils.setLocalDataList(context, id_small, updatedList)
                if (success) {weekWidgetSmallInstance.update(context, id_small)}
            }
        }
        // Same two-pass refresh, applied to the month widget pair.
        if(timeType == 3){
            Log.d("widget", "小组件自己更新月")
            val ids = glanceManager.getGlanceIds(MonthWidget::class.java)
            val monthWidgetInstance = MonthWidget()
            ids.forEach { id ->
                // 【核心】在更新前，把手动修改好的 updatedList 塞进去！
                // 这样组件刷新时，读到的就是最新状态
                val success = WidgetUtils.setLocalDataList(context, id, updatedList)
                if (success) {monthWidgetInstance.update(context, id)}
            }
            val ids_small = glanceManager.getGlanceIds(MonthWidgetSmall::class.java)
            val monthWidgetSmallInstance = MonthWidgetSmall()
            ids_small.forEach { id_small ->
                val success = WidgetUtils.setLocalDataList(context, id_small, updatedList)
                if (success) {monthWidgetSmallInstance.update(context, id_small)}
            }
        }
        // Same two-pass refresh, applied to the year widget pair.
        if(timeType == 4){
            Log.d("widget", "小组件自己更新年")
            val ids = glanceManager.getGlanceIds(YearWidget::class.java)
            val yearWidgetInstance = YearWidget()
            ids.forEach { id ->
                // 【核心】在更新前，把手动修改好的 updatedList 塞进去！
                // 这样组件刷新时，读到的就是最新状态
                val success = WidgetUtils.setLocalDataList(context, id, updatedList)
                if (success) {yearWidgetInstance.update(context, id)}
            }
            val ids_small = glanceManager.getGlanceIds(YearWidgetSmall::class.java)
            val yearWidgetSmallInstance = YearWidgetSmall()
            ids_small.forEach { id_small ->
                val success = WidgetUtils.setLocalDataList(context, id_small, updatedList)
                if (success) {yearWidgetSmallInstance.update(context, id_small)}
            }
        }
        // Inbox widgets receive the same patched list; the branches are separate ifs, but timeType
        // holds one value, so at most one of them runs.
        if(timeType == 5){
            Log.d("widget", "小组件自己更新清单")
            val ids = glanceManager.getGlanceIds(InboxWidget::class.java)
            val inboxWidgetInstance = InboxWidget()
            ids.forEach { id ->
                // 【核心】在更新前，把手动修改好的 updatedList 塞进去！
                // 这样组件刷新时，读到的就是最新状态
                val success = WidgetUtils.setLocalDataList(context, id, updatedList)
                if (success) {inboxWidgetInstance.update(context, id)}
            }
            val ids_small = glanceManager.getGlanceIds(InboxWidgetSmall::class.java)
            val inboxWidgetSmallInstance = InboxWidgetSmall()
            ids_small.forEach { id_small ->
                val success = WidgetUtils.setLocalDataList(context, id_small, updatedList)
                if (success) {inboxWidgetSmallInstance.update(context, id_small)}
            }
        }

    }
}
