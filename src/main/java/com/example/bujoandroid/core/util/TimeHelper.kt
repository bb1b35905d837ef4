package com.example.bujoandroid.core.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers for the app's periods. All times are epoch milliseconds read in the default time
 * zone. Weeks start on Monday, as the calendars (WeekdaysView, getWeeksInMonth) and
 * Utils.getStartAndEndTime show them.
 */
object TimeHelper {

    private fun cal(time: Long): Calendar = Calendar.getInstance().apply {
        firstDayOfWeek = Calendar.MONDAY
        timeInMillis = time
    }

    private fun Calendar.zeroTime(): Calendar = apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    private fun Calendar.noon(): Calendar = apply {
        zeroTime()
        set(Calendar.HOUR_OF_DAY, 12)
    }

    /** Moves to the Monday of the week that holds this day (a Sunday goes back six days). */
    private fun Calendar.toMonday(): Calendar = apply {
        val dow = get(Calendar.DAY_OF_WEEK)
        val back = if (dow == Calendar.SUNDAY) 6 else dow - Calendar.MONDAY
        add(Calendar.DAY_OF_MONTH, -back)
    }

    private fun startOfDay(time: Long): Long = cal(time).zeroTime().timeInMillis

    private fun isZhDefault(): Boolean = Locale.getDefault().language == "zh"

    private fun format(time: Long, pattern: String, locale: Locale): String =
        SimpleDateFormat(pattern, locale).format(Date(time))

    // ---- comparisons ----

    fun isSameDay(time1: Long, time2: Long): Boolean {
        val c1 = cal(time1)
        val c2 = cal(time2)
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    fun isDateToday(time: Long): Boolean = isSameDay(time, System.currentTimeMillis())

    /** Monday-first weeks: two times are in the same week when their Mondays are the same day. */
    fun isInSameWeek(time1: Long, time2: Long): Boolean =
        cal(time1).toMonday().zeroTime().timeInMillis == cal(time2).toMonday().zeroTime().timeInMillis

    fun areInSameMonth(time1: Long, time2: Long): Boolean {
        val c1 = cal(time1)
        val c2 = cal(time2)
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
    }

    fun areInSameYear(time1: Long, time2: Long): Boolean =
        cal(time1).get(Calendar.YEAR) == cal(time2).get(Calendar.YEAR)

    fun isSunday(time: Long): Boolean = cal(time).get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY

    /**
     * True when both times fall in the same period of timeType (1 day, 2 week, 3 month, 4 year).
     * The inbox (5) has no period, so any two times match; unknown types never match.
     */
    fun checkCacheBelongTimeSome(timeType: Int, time1: Long, time2: Long): Boolean {
        return when (timeType) {
            1 -> isSameDay(time1, time2)
            2 -> isInSameWeek(time1, time2)
            3 -> areInSameMonth(time1, time2)
            4 -> areInSameYear(time1, time2)
            5 -> true
            else -> false
        }
    }

    // ---- formats ----

    /** zh "2024年3月5日", otherwise "Mar 5, 2024". */
    fun getLocalYMDByDate(time: Long, context: Context): String =
        if (Utils.isChineseLocale(context)) format(time, "yyyy年M月d日", Locale.CHINESE)
        else format(time, "MMM d, yyyy", Locale.ENGLISH)

    /** zh "3月5日", otherwise "Mar 5". */
    fun getLocalMdByDate(time: Long, context: Context): String =
        if (Utils.isChineseLocale(context)) format(time, "M月d日", Locale.CHINESE)
        else format(time, "MMM d", Locale.ENGLISH)

    /** zh "2024年3月", otherwise "Mar 2024". */
    fun getLocalYMByDate(time: Long, context: Context): String =
        if (Utils.isChineseLocale(context)) format(time, "yyyy年M月", Locale.CHINESE)
        else format(time, "MMM yyyy", Locale.ENGLISH)

    /** zh "2024年", otherwise "2024". */
    fun getLocalYByDate(time: Long, context: Context): String =
        if (Utils.isChineseLocale(context)) format(time, "yyyy年", Locale.CHINESE)
        else format(time, "yyyy", Locale.ENGLISH)

    /** zh "2024年3月5日 14:30", otherwise "Mar 5, 2024 14:30". */
    fun getLocalYMDHMByDate(time: Long, context: Context): String =
        if (Utils.isChineseLocale(context)) format(time, "yyyy年M月d日 HH:mm", Locale.CHINESE)
        else format(time, "MMM d, yyyy HH:mm", Locale.ENGLISH)

    /** Always the English form "Mar 5, 2024", whatever the app language. */
    fun getEnglishYMDByDate(time: Long, context: Context): String =
        format(time, "MMM d, yyyy", Locale.ENGLISH)

    /** Weekday name in the default locale: zh "星期二", en "Tuesday". */
    fun getLocalWeekByDate(timestamp: Long): String =
        if (isZhDefault()) format(timestamp, "EEEE", Locale.CHINESE)
        else format(timestamp, "EEEE", Locale.ENGLISH)

    /** Month name in the default locale: zh "3月", en "March". */
    fun getLocalMonthByDate(time: Long): String =
        if (isZhDefault()) format(time, "M月", Locale.CHINESE)
        else format(time, "MMMM", Locale.ENGLISH)

    /** Two-digit month number, "03". */
    fun getLocalMByDate(time: Long): String = format(time, "MM", Locale.ENGLISH)

    /** Four-digit year, "2024". */
    fun getLocalYByDateEnglish(time: Long): String = format(time, "yyyy", Locale.ENGLISH)

    /** Short English month name, "Mar". */
    fun getEnglishMonthShort(time: Long): String = format(time, "MMM", Locale.ENGLISH)

    /** One-character weekday: zh "一" … "日", otherwise "M" … "S". */
    fun getWeekShortName(time: Long, isZh: Boolean): String {
        // Index 0 is Monday, matching WeekdaysView.
        val index = (cal(time).get(Calendar.DAY_OF_WEEK) + 5) % 7
        return if (isZh) listOf("一", "二", "三", "四", "五", "六", "日")[index]
        else listOf("M", "T", "W", "T", "F", "S", "S")[index]
    }

    // ---- periods ----

    /** Monday 00:00:00.000 and Sunday 23:59:59.999 of the week that holds time. */
    fun firstAndLastDayOfWeek(time: Long): Pair<Long, Long> {
        val c = cal(time).toMonday().zeroTime()
        val first = c.timeInMillis
        c.add(Calendar.DAY_OF_MONTH, 7)
        return first to c.timeInMillis - 1
    }

    /** The year of time with `range` years either side: 2 * range + 1 entries, ascending. */
    fun getTenYears(time: Long, range: Int): List<Int> {
        val year = cal(time).get(Calendar.YEAR)
        return (year - range..year + range).toList()
    }

    /** Day 1 of the previous month, keeping the time of day. */
    fun firstDayOfPreviousMonth(time: Long): Long = cal(time).apply {
        set(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.MONTH, -1)
    }.timeInMillis

    /** Day 1 of the next month, keeping the time of day. */
    fun firstDayOfNextMonth(time: Long): Long = cal(time).apply {
        set(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.MONTH, 1)
    }.timeInMillis

    /** 1 January of the previous year, keeping the time of day. */
    fun firstDayOfPreviousYear(time: Long): Long = cal(time).apply {
        set(Calendar.DAY_OF_YEAR, 1)
        add(Calendar.YEAR, -1)
    }.timeInMillis

    /** 1 January of the next year, keeping the time of day. */
    fun firstDayOfNextYear(time: Long): Long = cal(time).apply {
        set(Calendar.DAY_OF_YEAR, 1)
        add(Calendar.YEAR, 1)
    }.timeInMillis

    /** The same date `years` years earlier (a negative count moves forward). */
    fun dateForIntYearsAgo(time: Long, years: Int): Long = cal(time).apply {
        add(Calendar.YEAR, -years)
    }.timeInMillis

    /** 00:00:00.000 of the day that holds time. */
    fun getMorningTime(time: Long): Long = startOfDay(time)

    /** time + 1 ms, but never past 23:59:59.999 of the same day. */
    fun datePlusOneMillisecondOrEndOfDay(time: Long): Long {
        val endOfDay = cal(time).zeroTime().apply { add(Calendar.DAY_OF_MONTH, 1) }.timeInMillis - 1
        return minOf(time + 1, endOfDay)
    }

    /** Noon of each day of the week that holds time, Monday to Sunday (7 entries). */
    fun getWeekNoonMillis(time: Long): List<Long> {
        val c = cal(time).toMonday().noon()
        return List(7) {
            val t = c.timeInMillis
            c.add(Calendar.DAY_OF_MONTH, 1)
            t
        }
    }

    /** Noon of the 15th of each month of the year that holds time (12 entries). */
    fun getYearMonth15NoonMillis(time: Long): List<Long> {
        val year = cal(time).get(Calendar.YEAR)
        return List(12) { month ->
            Calendar.getInstance().apply {
                clear()
                set(year, month, 15, 12, 0, 0)
            }.timeInMillis
        }
    }

    /** Noon of each day of the month that holds time, from the 1st to the last day. */
    fun getMonthNoonLongArray(time: Long): LongArray {
        val c = cal(time).apply { set(Calendar.DAY_OF_MONTH, 1) }.noon()
        val days = c.getActualMaximum(Calendar.DAY_OF_MONTH)
        return LongArray(days) {
            val t = c.timeInMillis
            c.add(Calendar.DAY_OF_MONTH, 1)
            t
        }
    }
}
