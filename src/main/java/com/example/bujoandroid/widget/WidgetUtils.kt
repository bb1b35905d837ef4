/*
 * Feeds the home-screen widgets built with Glance. Bullet items and daily summaries are read from
 * the DAOs that DbFactory returns, copied into the widget data classes, turned into JSON with Gson
 * and stored in each widget's Preferences state under fixed keys. The store methods compare the
 * new JSON or day stamp with what is already saved and return true only when they write, so
 * callers learn whether anything changed. The rest are stateless helpers that choose the icon,
 * color, strikethrough and header text for each row and build the labels and timestamps for the
 * days of the week.
 */
package com.example.bujoandroid.widget

import android.content.Context
import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceId
import androidx.glance.ImageProvider
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.color.ColorProvider
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.unit.ColorProvider
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import com.example.bujoandroid.widget.data.BulletItemWidget
import com.example.bujoandroid.widget.data.MonthSummaryItemWidget
import com.example.bujoandroid.widget.data.bulletItemWidgetListKey
import com.example.bujoandroid.widget.data.dailySummaryListKey
import com.example.bujoandroid.widget.data.dailySummaryListTodayKey
import com.google.gson.Gson
import java.util.Calendar

/**
 * The class has no members of its own, and every helper sits in the companion object, so callers
 * use WidgetUtils.method() without creating an instance.
 */
class WidgetUtils(){
    companion object{
        //获取数据库数据
        suspend fun getBulletList(context: Context, timeType : Int): List<Bullet_item> {
            // Each call asks DbFactory for the DAO and takes a fresh "now", so repeated calls can
            // see new rows and a new time window.
            val bullet_itemDao = DbFactory.get(context).bulletItemDao()
            val now = Utils.getNow()
            // The window comes from Utils.getStartAndEndTime for this timeType at the current
            // moment, and only the non-inbox branch uses it.
            val days = Utils.getStartAndEndTime(timeType, now)
            val days_start = days.first
            val days_end = days.second
            //时间顺序
            val time_order = AppSettings.getHomeAscendingSetting(context)

            // time_order == 1 picks the ascending query, and any other stored value, including
            // unexpected ones, falls through to descending.
            var bullet_item_list = emptyList<Bullet_item>()
            // getLastName names timeType 5 "Inbox", and inbox items are queried by type alone,
            // without the start and end bounds.
            if (timeType == 5) {
                bullet_item_list = if (time_order == 1) {
                    // 正序
                    bullet_itemDao.getListInboxNoPageAscWidget(timeType)
                } else {
                    // 倒序
                    bullet_itemDao.getListInboxNoPageDescWidget(timeType)
                }
            } else {
                // In this branch timeType is never 5, so the inline conditionals below always pass
                // days_start and days_end.
                bullet_item_list = if (time_order == 1) {
                    // 正序
                    bullet_itemDao.getListByTimeTypeAndBelongTimeNoPageAscWidget(
                        timeType,
                        if (timeType == 5) null else days_start,
                        if (timeType == 5) null else days_end
                    )
                } else {
                    // 倒序
                    bullet_itemDao.getListByTimeTypeAndBelongTimeNoPageDescWidget(
                        timeType,
                        if (timeType == 5) null else days_start,
                        if (timeType == 5) null else days_end
                    )
                }
            }
            return bullet_item_list
        }

        //区分图标
        fun getWidgetBulletIcon(bulletItem: BulletItemWidget): ImageProvider {
            // The outline checkbox is the default, and it stays when the item is not migrated and
            // its type is not 1, 2 or 3.
            var resId: ImageProvider= ImageProvider(R.drawable.check_box_outline)
            // A non-blank migra_bullet_id takes priority and shows the arrow whatever the type,
            // finish or quit state.
            if (bulletItem.migra_bullet_id.isBlank()) {
                // 非迁移任务
                resId =  if(bulletItem.type.toInt() == 1){
                    // Task
                    if(bulletItem.is_quit.toInt() == 1){
                        // is_quit is tested before is_finish, so a task that is both quit and
                        // finished gets the quit icon.
                        ImageProvider(R.drawable.disabled_by_default)
                    }else if(bulletItem.is_finish){
                        ImageProvider(R.drawable.check_box)
                    }else {
                        ImageProvider(R.drawable.check_box_outline)
                    }
                }else resId

                // These three assignments are independent, but one type value can match at most
                // one of them, so the earlier result is kept unless this type matches.
                resId =  if(bulletItem.type.toInt() == 2){
                    // Note
                    ImageProvider(R.drawable.horizontal_rule)
                }else resId

                resId =if(bulletItem.type.toInt() == 3){
                    // 事件
                    ImageProvider(R.drawable.circle)
                } else resId

            }else {
                // 迁移任务
                resId = ImageProvider(R.drawable.arrow_forward_ios)
            }
            return resId
        }

        //区分颜色
        fun getBulletIconColor(bulletItem: BulletItemWidget):ColorProvider {
            // The four providers give separate day and night values, and only the migration and
            // red providers use the same color for both.
            val colorMigration = ColorProvider(
                day = Color.Red.copy(alpha = 0.5f),
                night = Color.Red.copy(alpha = 0.5f)
            )
            val colorRed = ColorProvider(
                day = Color.Red,
                night =  Color.Red
            )
            val colorText = ColorProvider(
                day = Color(0xFFC2C0C3),
                night =  Color(0xFF515154)
            )
            val colorTextHalf = ColorProvider(
                day = Color(0xFF333333),
                night =  Color(0xFFD2D2D2)
            )
            // This starting value is always overwritten by the next statement, and only the later
            // overrides decide the final color.
            var color = colorMigration
            // For example, a finished important task gets the half-alpha red, a finished normal
            // task gets colorText, and any unfinished task or non-task item gets red when
            // important and colorTextHalf otherwise.
            color = if(bulletItem.is_finish && bulletItem.type.toInt() == 1){
                if(bulletItem.is_important){
                    colorMigration
                }else {
                    colorText
                }
            }else {
                if(bulletItem.is_important){
                    colorRed
                }else {
                    colorTextHalf
                }
            }
            // 迁移任务
            if(bulletItem.migra_bullet_id.isNotBlank()){
                color = colorText
            }
            if(bulletItem.type.toInt() == 1 && bulletItem.is_quit.toInt() == 1){
                color = colorText
            }

            return  color
        }

        //是否显示删除线
        fun isBulletItemShowLine(bulletItem: BulletItemWidget):Boolean{
            // 迁移任务
            if(bulletItem.migra_bullet_id.isNotBlank()){
                // Migrated items are struck through whatever their type.
                return true
            }
            // 已放弃
            if(bulletItem.is_quit.toInt() == 1 && bulletItem.type.toInt() == 1){
                // Only tasks (type 1) are struck through for quitting, so an is_quit flag on a
                // note or event has no effect here.
                return true
            }
            //Task完成
            return bulletItem.is_finish && bulletItem.type.toInt() == 1
        }

        //区分 bullet 的 图标
        fun getBulletIconName(bulletItem: BulletItemWidget):String{
            // This uses the same decision tree as getWidgetBulletIcon but returns names instead of
            // drawables, so both must change together for the icon and the name to agree.
            var resId = "Task"
            if (bulletItem.migra_bullet_id.isBlank()) {
                // 非迁移任务
                resId =  if(bulletItem.type.toInt() == 1){
                    // Task
                    if(bulletItem.is_quit.toInt() == 1){
                        "TaskQuit"
                    }else if(bulletItem.is_finish){
                        "TaskCheck"
                    }else {
                        "Task"
                    }
                }else resId

                resId =  if(bulletItem.type.toInt() == 2){
                    // Note
                    "Note"
                }else resId

                resId =if(bulletItem.type.toInt() == 3){
                    // 事件
                    "Event"
                } else resId

            }else {
                // 迁移任务
                resId = "Migrate"
            }
            return resId
        }

        //转小组件需要的数据类型
        fun getLocalDataByBulletList(list: List<Bullet_item>):List<BulletItemWidget>{
            // Copies field by field. setLocalDataByBulletList repeats the same mapping, so a new
            // BulletItemWidget field has to be added in both places.
            return list.map { bulletItem ->
                BulletItemWidget(
                    id = bulletItem.id,
                    type = bulletItem.type,
                    title = bulletItem.title,
                    time_type = bulletItem.time_type,
                    belong_time = bulletItem.belong_time,
                    add_time = bulletItem.add_time,
                    action_time = bulletItem.action_time,
                    is_important = bulletItem.is_important,
                    is_finish = bulletItem.is_finish,
                    finish_time = bulletItem.finish_time,
                    progress = bulletItem.progress,
                    progress_son_add = bulletItem.progress_son_add,
                    progress_weight = bulletItem.progress_weight,
                    order = bulletItem.order,
                    migra_bullet_id = bulletItem.migra_bullet_id,
                    is_top = bulletItem.is_top,
                    is_top_new = bulletItem.is_top_new,
                    is_loop = bulletItem.is_loop,
                    loop_id = bulletItem.loop_id,
                    is_loop_son = bulletItem.is_loop_son,
                    is_quit = bulletItem.is_quit
                )
            }
        }

        //实体类->存到小组件
        suspend fun setLocalDataByBulletList(context: Context, id: GlanceId,list : List<Bullet_item>):Boolean{
            // This builds the same list getLocalDataByBulletList would, then hands it to
            // setLocalDataList for the compare-and-store step.
            val bulletList = list.map { bulletItem ->
                BulletItemWidget(
                    id = bulletItem.id,
                    type = bulletItem.type,
                    title = bulletItem.title,
                    time_type = bulletItem.time_type,
                    belong_time = bulletItem.belong_time,
                    add_time = bulletItem.add_time,
                    action_time = bulletItem.action_time,
                    is_important = bulletItem.is_important,
                    is_finish = bulletItem.is_finish,
                    finish_time = bulletItem.finish_time,
                    progress = bulletItem.progress,
                    progress_son_add = bulletItem.progress_son_add,
                    progress_weight = bulletItem.progress_weight,
                    order = bulletItem.order,
                    migra_bullet_id = bulletItem.migra_bullet_id,
                    is_top = bulletItem.is_top,
                    is_top_new = bulletItem.is_top_new,
                    is_loop = bulletItem.is_loop,
                    loop_id = bulletItem.loop_id,
                    is_loop_son = bulletItem.is_loop_son,
                    is_quit = bulletItem.is_quit
                )
            }
            return setLocalDataList(context,id, bulletList)
        }

        //存到小组件
        suspend fun setLocalDataList(context: Context, id: GlanceId,list : List<BulletItemWidget>):Boolean{
            // The whole list becomes one JSON string, so a different order or a change in any
            // single field counts as a change. An empty list serializes to "[]", which still
            // differs from a missing key.
            val BulletItemJson = Gson().toJson(list)
            var is_change = false

            // The lambda returns the Preferences to keep, and returning pref unchanged leaves the
            // stored state as it was.
            updateAppWidgetState(
                context,
                PreferencesGlanceStateDefinition,
                id
            ) { pref ->
                //数据一样就不更新
                if (pref[bulletItemWidgetListKey] != BulletItemJson) {
                    Log.d("widget", "数据不一样，更新")
                    // The flag is set inside the lambda and read only after the suspending update
                    // returns.
                    is_change = true
                    // Preferences are read-only, so the value is written into a mutable copy and
                    // that copy is returned as the new state.
                    val mutablePref = pref.toMutablePreferences()
                    mutablePref[bulletItemWidgetListKey] = BulletItemJson
                    mutablePref
                }else {
                    Log.d("widget", "数据一样不更新")
                    pref
                }
            }
            return is_change
        }

        //存每日小总结
        suspend fun setLocalDailySummaryDataList(context: Context, id: GlanceId,list : List<MonthSummaryItemWidget>):Boolean{
            // This is the same compare-then-write pattern as setLocalDataList, applied to the
            // summary list under dailySummaryListKey.
            val BulletItemJson = Gson().toJson(list)
            var is_change = false

            updateAppWidgetState(
                context,
                PreferencesGlanceStateDefinition,
                id
            ) { pref ->
                //数据一样就不更新
                if (pref[dailySummaryListKey] != BulletItemJson) {
                    Log.d("widget", "每日总结数据不一样，更新")
                    is_change = true
                    val mutablePref = pref.toMutablePreferences()
                    mutablePref[dailySummaryListKey] = BulletItemJson
                    mutablePref
                }else {
                    Log.d("widget", "每日总结数据一样不更新")
                    pref
                }
            }
            return is_change
        }

        /**
         * Stores the time of the last daily refresh rather than any list. It returns true when no
         * stamp exists or when TimeHelper.isSameDay says the stored time falls on a different day
         * from now, and in that case it also saves now as the new stamp.
         */
        suspend fun setLocalDailySummaryDataListToday(context: Context, id: GlanceId): Boolean {
            val nowTime = Utils.getNow()
            var is_change = false
            updateAppWidgetState(
                context,
                PreferencesGlanceStateDefinition,
                id
            ) { pref ->
                val timePref = pref[dailySummaryListTodayKey]
                if (timePref == null || !TimeHelper.isSameDay(nowTime,timePref)) {
                    Log.d("widget", "每日总结不同一天，更新")
                    is_change = true
                    val mutablePref = pref.toMutablePreferences()
                    mutablePref[dailySummaryListTodayKey] = nowTime
                    mutablePref
                }else {
                    Log.d("widget", "每日总结同一天，不更新")
                    pref
                }
            }
            return is_change
        }

        //左标题
        fun getFirstName(timeType : Int,context: Context) : String{
            // Only timeTypes 1 to 5 are handled, and any other value returns an empty string.
            // Types 1 and 2 share the same month-day format.
            var name = ""
            if(timeType == 1 || timeType == 2){
                name = TimeHelper.getLocalMdByDate(Utils.getNow(),context)
            }
            if(timeType == 3){
                name = TimeHelper.getLocalYMByDate(Utils.getNow(),context)
            }
            if(timeType == 4){
                name = TimeHelper.getLocalYByDate(Utils.getNow(),context)
            }
            if(timeType == 5){
                name = TimeHelper.getLocalYMDByDate(Utils.getNow(),context)
            }
            return name
        }

        //右标题
        fun getLastName(timeType: Int): String {
            // "Today" is the fallback, so timeType 1 and any unlisted value both get it.
            var name = "Today"
            if(timeType == 2){
                name = "This Week"
            }
            if(timeType == 3){
                name = "This Month"
            }
            if(timeType == 4){
                name = "This Year"
            }
            if(timeType == 5){
                name = "Inbox"
            }
            return name
        }

        //获取数据库每日总结
        suspend fun getDailySummaryList(context: Context): List<Month_summary_item> {
            val month_summary_itemDao = DbFactory.get(context).monthSummaryItemDao()
            val now = Utils.getNow()
            // The bounds come from timeType 2, the type getLastName labels "This Week", so the
            // query covers the same span as the seven days of getWeekNoonTimestamps.
            val days = Utils.getStartAndEndTime(2, now)
            val days_start = days.first
            val days_end = days.second
            var dailySummaryList = emptyList<Month_summary_item>()
            dailySummaryList = month_summary_itemDao.getItemListByBelongTimeNoFullWidget(days_start, days_end)
            return dailySummaryList
        }

        //过滤每日总结
        fun filterByCategory(list : List<Month_summary_item>,categoryId : String?): List<MonthSummaryItemWidget> {
            // A null category gives an empty list, not every item, so callers that want all items
            // must use filterByCategoryAll.
            if(categoryId != null){
                // Matching is exact string equality on type_id.
                val filteredList = list.filter { it.type_id == categoryId }
                val locallist = filteredList.map { month_summary_item ->
                    MonthSummaryItemWidget(
                        id = month_summary_item.id,
                        title = month_summary_item.title,
                        belong_time = month_summary_item.belong_time,
                        add_time = month_summary_item.add_time,
                        is_important = month_summary_item.is_important,
                        type_id = month_summary_item.type_id
                    )
                }
                return locallist
            }else{
                return emptyList()
            }
        }

        //过滤每日总结 - 全部
        fun filterByCategoryAll(list : List<Month_summary_item>): List<MonthSummaryItemWidget> {
            // Same mapping as filterByCategory but with no filter, so a new MonthSummaryItemWidget
            // field needs adding in both places.
            val locallist = list.map { month_summary_item ->
                MonthSummaryItemWidget(
                    id = month_summary_item.id,
                    title = month_summary_item.title,
                    belong_time = month_summary_item.belong_time,
                    add_time = month_summary_item.add_time,
                    is_important = month_summary_item.is_important,
                    type_id = month_summary_item.type_id
                )
            }
            return locallist
        }

        // 获取日期和星期标签，首字母 isChinese：是否中文
        fun getDayAndWeek(timeMillis: Long,isChinese : Boolean): Pair<String, String> {
            // Calendar.getInstance uses the device's default time zone and locale, so the same
            // millis can give another day elsewhere.
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timeMillis

            // The day of the month has no padding, for example "7" rather than "07".
            val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            // The English letters are not unique: Tuesday and Thursday both give "T", and Saturday
            // and Sunday both give "S".
            val week = when (dayOfWeek) {
                Calendar.MONDAY -> if(isChinese) "一" else "M"
                Calendar.TUESDAY -> if(isChinese) "二" else "T"
                Calendar.WEDNESDAY -> if(isChinese) "三" else "W"
                Calendar.THURSDAY -> if(isChinese) "四" else "T"
                Calendar.FRIDAY -> if(isChinese) "五" else "F"
                Calendar.SATURDAY -> if(isChinese) "六" else "S"
                Calendar.SUNDAY -> if(isChinese) "日" else "S"
                else -> ""
            }

            return day to week
        }


        fun getWeekNoonTimestamps(): List<Long> {
            val calendar = Calendar.getInstance()
            // Setting firstDayOfWeek does not change the DAY_OF_WEEK value, so the offset to
            // Monday is worked out by hand below.
            calendar.firstDayOfWeek = Calendar.MONDAY

            // 回到本周一
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            // Calendar numbers Sunday as 1 and Monday as 2. On a Wednesday (4) the offset is 2 - 4
            // = -2, and on a Sunday it is -6, which makes Sunday the last day of the week, not the
            // first.
            val mondayOffset = if (dayOfWeek == Calendar.SUNDAY) -6 else (Calendar.MONDAY - dayOfWeek)
            calendar.add(Calendar.DAY_OF_MONTH, mondayOffset)

            val result = mutableListOf<Long>()

            // 这一步确保永远是：周一12点、周二12点、…… 周日12点
            for (i in 0..6) {
                // Each day is cloned from the Monday base, so adding i days never builds on the
                // previous iteration.
                val dayCal = calendar.clone() as Calendar
                dayCal.add(Calendar.DAY_OF_MONTH, i)
                // The time is pinned to 12:00:00.000, so the seven values are exactly one calendar
                // day apart and each sits well inside its own day.
                dayCal.set(Calendar.HOUR_OF_DAY, 12)
                dayCal.set(Calendar.MINUTE, 0)
                dayCal.set(Calendar.SECOND, 0)
                dayCal.set(Calendar.MILLISECOND, 0)

                // The list always holds seven entries in order from Monday to Sunday of the
                // current week.
                result.add(dayCal.timeInMillis)
            }

            return result
        }

        fun getItem( list: List<MonthSummaryItemWidget>,time : Long): MonthSummaryItemWidget? {
            // Returns the first item whose belong_time is on the same day as time, or null if none
            // is. Later items on that day are ignored, so list order decides which one shows.
            return list.firstOrNull { it ->
                TimeHelper.isSameDay(it.belong_time,time)
            }
        }
    }
}
