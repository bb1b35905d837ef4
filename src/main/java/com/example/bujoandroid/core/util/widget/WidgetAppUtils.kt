/*
 * Refreshes the app's home-screen Glance widgets after data changes. updateWidget reads the newest
 * change-log entry and uses its table name, and for bullet items the time type, to pick one widget
 * family to refresh. updateAllWidget refreshes every family in turn. Each family method loads its
 * data once through WidgetUtils, then stores it for each placed widget instance, and redraws only
 * the instances whose store call returns true. The regular and small variants of a family share
 * that one data load, and every method is a suspend function that must run inside a coroutine.
 */
package com.example.bujoandroid.core.util.widget

import android.content.Context
import android.util.Log
import androidx.glance.appwidget.GlanceAppWidgetManager
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.widget.WidgetUtils
import com.example.bujoandroid.widget.dailySummary.DailySummaryWidget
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * App内小组件更新功能汇总
 */
class WidgetAppUtils {
    /**
     * All entry points sit in the companion object, so callers write
     * WidgetAppUtils.updateWidget(...) without an instance, and nothing is kept between calls.
     */
    companion object{
        /**
         * Refreshes only the widgets touched by the latest change-log entry. When getLatest gives
         * null, for example with an empty change log, it returns at once. Entries for tables other
         * than the two checked below refresh nothing.
         */
        suspend fun updateWidget(
            context: Context,
            changeLogDao: ChangeLogDao,
            bulletItemDao: BulletItemDao
        ){
            // 取最新的一条变更记录
            val latestChangeLog = changeLogDao.getLatest() ?: return
            // A bullet item change maps to one widget family, chosen by time type; the default of
            // 1 means the day family.
            if (latestChangeLog.table_name == "Bullet_item"){
                Log.d("WebDAVBackUp-DataSync-ImageSync","更新小组件")
                // 时间类型：1日 2周 3月 4年 5清单
                var timeType = 1
                // For deletes the time type is parsed straight from data_json instead of loading
                // the item. A null data_json falls back to 1, and a non-numeric string makes toInt
                // throw.
                if (latestChangeLog.action == "delete") {
                    timeType = latestChangeLog.data_json?.toInt() ?: 1
                } else {
                    // For any other action the item is loaded by data_id. If no item is found or
                    // it has no time_type, the day family (1) is used. Example: an item with
                    // time_type 3 leads only to updataThisMonthWidget.
                    val bulletItem = bulletItemDao.getBulletItemById(latestChangeLog.data_id)
                    timeType = bulletItem?.time_type?.toInt() ?: 1
                }
                // At most one of these five checks matches, and a value outside 1 to 5 refreshes
                // no widget.
                if (timeType == 1){
                    updataTodayWidget(context)
                }
                if (timeType == 2){
                    updataThisWeekWidget(context)
                }
                if (timeType == 3){
                    updataThisMonthWidget(context)
                }
                if (timeType == 4){
                    updataThisYearWidget(context)
                }
                if (timeType == 5){
                    updataInboxWidget(context)
                }
            }
            // A month summary change refreshes the daily summary widget twice: first its filtered
            // full list, then its today data, on the same widget instances.
            if (latestChangeLog.table_name == "Month_summary_item"){
                updateDailySummaryList(context)
                updateDailySummaryListToday(context)
            }
        }

        /**
         * Runs updateAllWidget on Dispatchers.IO so that a caller on the main thread does not wait
         * on database reads there. It suspends until every family has finished.
         */
        suspend fun updateAllWidgetwithContext(
            context: Context
        ){
            // 将耗时操作放到IO线程
            withContext(Dispatchers.IO) {
                updateAllWidget(context)
            }
        }

        // 更新所有尺寸的小组件
        suspend fun updateAllWidget(
            context: Context,
        ){
            // Families refresh one after another in this order. An exception in one of them skips
            // all the later ones.
            updataTodayWidget(context)
            updataThisWeekWidget(context)
            updataThisMonthWidget(context)
            updataThisYearWidget(context)
            updataInboxWidget(context)
            updateDailySummaryList(context)
            updateDailySummaryListToday(context)
        }

        /**
         * Day family, time type 1. The week, month, year and inbox methods below repeat the same
         * steps with their own type number and widget classes.
         */
        suspend fun updataTodayWidget(
            context: Context
        ){
            Log.d("widget","App更新日小组件")
            // 从数据库检索对应模块的数据

            val bulletList = WidgetUtils.getBulletList(context,1)
            // 更新Glance Widget
            val glanceAppWidgetManager = GlanceAppWidgetManager(context.applicationContext)

            // Lists the placed DayWidget instances; when none are placed the loop below does
            // nothing.
            val glanceIds = glanceAppWidgetManager.getGlanceIds(DayWidget::class.java)
            // A single widget object serves every instance, because update takes the id of the
            // instance to redraw.
            val glanceWidget = DayWidget()
            // The same bulletList is written to each instance's local data. A true result leads to
            // a redraw, and a false result leaves that widget as it is.
            glanceIds.forEach { glanceId ->
                val changed = WidgetUtils.setLocalDataByBulletList(
                    context.applicationContext,
                    glanceId,
                    bulletList
                )
                if (changed) {
                    glanceWidget.update(context.applicationContext, glanceId)
                }
            }
            // The small day widget is a separate class with its own ids, so it needs its own
            // lookup, but it reuses the bulletList loaded above.
            val smallGlanceIds = glanceAppWidgetManager.getGlanceIds(DayWidgetSmall::class.java)
            val smallGlanceWidget = DayWidgetSmall()
            smallGlanceIds.forEach { glanceId ->
                val changed = WidgetUtils.setLocalDataByBulletList(
                    context.applicationContext,
                    glanceId,
                    bulletList
                )

                // Same rule as for the large widgets: only a true result from the store call
                // redraws the instance.
                if (changed) {
                    smallGlanceWidget.update(context.applicationContext, glanceId)
                }
            }
        }

        /**
         * Week family, time type 2, with the same steps as the day family.
         */
        suspend fun updataThisWeekWidget(
            context: Context
        ){
            Log.d("widget","App更新周小组件")
            // 从数据库检索对应模块的数据
            val bulletList = WidgetUtils.getBulletList(context,2)
            // 更新Glance Widget
            val glanceAppWidgetManager = GlanceAppWidgetManager(context.applicationContext)

            val glanceIds = glanceAppWidgetManager.getGlanceIds(WeekWidget::class.java)
            val glanceWidget = WeekWidget()
            glanceIds.forEach { glanceId ->
                val changed = WidgetUtils.setLocalDataByBulletList(
                    context.applicationContext,
                    glanceId,
                    bulletList
                )
                if (changed) {
                    glanceWidget.update(context.applicationContext, glanceId)
                }
            }
            // The small week widget gets the same list as the large one.
            val smallGlanceIds = glanceAppWidgetManager.getGlanceIds(WeekWidgetSmall::class.java)
            val smallGlanceWidget = WeekWidgetSmall()
            smallGlanceIds.forEach { glanceId ->
                val changed = WidgetUtils.setLocalDataByBulletList(
                    context.applicationContext,
                    glanceId,
                    bulletList
                )
                if (changed) {
                    smallGlanceWidget.update(context.applicationContext, glanceId)
                }
            }
        }

        /**
         * Month family, time type 3, with the same steps as the day family.
         */
        suspend fun updataThisMonthWidget(
            context: Context
        ){
            Log.d("widget","App更新月小组件")
            // 从数据库检索对应模块的数据
            val bulletList = WidgetUtils.getBulletList(context,3)
            // 更新Glance Widget
            val glanceAppWidgetManager = GlanceAppWidgetManager(context.applicationContext)

            val glanceIds = glanceAppWidgetManager.getGlanceIds(MonthWidget::class.java)
            val glanceWidget = MonthWidget()
            glanceIds.forEach { glanceId ->
                val changed = WidgetUtils.setLocalDataByBulletList(
                    context.applicationContext,
                    glanceId,
                    bulletList
                )
                if (changed) {
                    glanceWidget.update(context.applicationContext, glanceId)
                }
            }
            // The small month widget gets the same list as the large one.
            val smallGlanceIds = glanceAppWidgetManager.getGlanceIds(MonthWidgetSmall::class.java)
            val smallGlanceWidget = MonthWidgetSmall()
            smallGlanceIds.forEach { glanceId ->
                val changed = WidgetUtils.setLocalDataByBulletList(
                    context.applicationContext,
                    glanceId,
                    bulletList
                )
                if (changed) {
                    smallGlanceWidget.update(context.applicationContext, glanceId)
                }
            }
        }

        /**
         * Year family, time type 4, with the same steps as the day family.
         */
        suspend fun updataThisYearWidget(
            context: Context
        ){
            Log.d("widget","App更新年小组件")
            // 从数据库检索对应模块的数据
            val bulletList = WidgetUtils.getBulletList(context,4)
            // 更新Glance Widget
            val glanceAppWidgetManager = GlanceAppWidgetManager(context.applicationContext)

            val glanceIds = glanceAppWidgetManager.getGlanceIds(YearWidget::class.java)
            val glanceWidget = YearWidget()
            glanceIds.forEach { glanceId ->
                val changed = WidgetUtils.setLocalDataByBulletList(
                    context.applicationContext,
                    glanceId,
                    bulletList
                )
                if (changed) {
                    glanceWidget.update(context.applicationContext, glanceId)
                }
            }
            // The small year widget gets the same list as the large one.
            val smallGlanceIds = glanceAppWidgetManager.getGlanceIds(YearWidgetSmall::class.java)
            val smallGlanceWidget = YearWidgetSmall()
            smallGlanceIds.forEach { glanceId ->
                val changed = WidgetUtils.setLocalDataByBulletList(
                    context.applicationContext,
                    glanceId,
                    bulletList
                )
                if (changed) {
                    smallGlanceWidget.update(context.applicationContext, glanceId)
                }
            }
        }

        /**
         * Inbox family, time type 5, the value the type comment in updateWidget calls a list.
         */
        suspend fun updataInboxWidget(
            context: Context
        ){
            Log.d("widget","App更新清单小组件")
            // 从数据库检索对应模块的数据
            val bulletList = WidgetUtils.getBulletList(context,5)
            // 更新Glance Widget
            val glanceAppWidgetManager = GlanceAppWidgetManager(context.applicationContext)

            val glanceIds = glanceAppWidgetManager.getGlanceIds(InboxWidget::class.java)
            val glanceWidget = InboxWidget()
            glanceIds.forEach { glanceId ->
                val changed = WidgetUtils.setLocalDataByBulletList(
                    context.applicationContext,
                    glanceId,
                    bulletList
                )
                if (changed) {
                    glanceWidget.update(context.applicationContext, glanceId)
                }
            }
            // The small inbox widget gets the same list as the large one.
            val smallGlanceIds = glanceAppWidgetManager.getGlanceIds(InboxWidgetSmall::class.java)
            val smallGlanceWidget = InboxWidgetSmall()
            smallGlanceIds.forEach { glanceId ->
                val changed = WidgetUtils.setLocalDataByBulletList(
                    context.applicationContext,
                    glanceId,
                    bulletList
                )
                if (changed) {
                    smallGlanceWidget.update(context.applicationContext, glanceId)
                }
            }
        }

        /**
         * Loads the daily summaries, narrows them with filterByCategoryAll, and stores only that
         * filtered list for each DailySummaryWidget instance. This family has no small variant
         * here.
         */
        suspend fun updateDailySummaryList(
            context: Context
        ){
            Log.d("widget","App更新每日总结数据")
            // 从数据库检索对应模块的数据
            val dailySummaryList = WidgetUtils.getDailySummaryList(context)
            val filteredDailySummaryList = WidgetUtils.filterByCategoryAll(dailySummaryList)
            // 更新Glance Widget
            val glanceAppWidgetManager = GlanceAppWidgetManager(context.applicationContext)

            val glanceIds = glanceAppWidgetManager.getGlanceIds(DailySummaryWidget::class.java)
            val glanceWidget = DailySummaryWidget()
            // Each instance is redrawn only when setLocalDailySummaryDataList returns true.
            glanceIds.forEach { glanceId ->
                val changed = WidgetUtils.setLocalDailySummaryDataList(
                    context.applicationContext,
                    glanceId,
                    filteredDailySummaryList
                )
                if (changed) {
                    glanceWidget.update(context.applicationContext, glanceId)
                }
            }
        }

        /**
         * Unlike the method above, this one loads no list. setLocalDailySummaryDataListToday gets
         * only the context and widget id, and its result decides the redraw. Both callers run it
         * right after updateDailySummaryList.
         */
        suspend fun updateDailySummaryListToday(
            context: Context
        ){
            Log.d("widget","App更新每日总结今天数据")
            // 更新Glance Widget
            val glanceAppWidgetManager = GlanceAppWidgetManager(context.applicationContext)

            val glanceIds = glanceAppWidgetManager.getGlanceIds(DailySummaryWidget::class.java)
            val glanceWidget = DailySummaryWidget()
            glanceIds.forEach { glanceId ->
                val changed = WidgetUtils.setLocalDailySummaryDataListToday(
                    context.applicationContext,
                    glanceId,
                )
                // The DailySummaryWidget instance may already have been redrawn by
                // updateDailySummaryList, and it is redrawn again here only if this store call
                // returns true.
                if (changed) {
                    glanceWidget.update(context.applicationContext, glanceId)
                }
            }
        }
    }
}
