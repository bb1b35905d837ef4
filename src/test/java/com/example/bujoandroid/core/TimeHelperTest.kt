/*
 * Pins down TimeHelper's local-time period rules with fixed timestamps built by the at helper. It
 * covers week bounds and week membership, same-period checks keyed by a time-type number, month
 * and year stepping, clamping of day start and day end, the noon lists that period views are built
 * from, and date formats per app language. Each expected value is also built through at, so both
 * sides of every assertion use the JVM's default time zone.
 */
package com.example.bujoandroid.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.bujoandroid.core.util.TimeHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/** The period rules the calendars, titles, lists and ordering of the app rest on (local time). */
@RunWith(RobolectricTestRunner::class)
class TimeHelperTest {

    /**
     * Builds a local-time timestamp from a 1-based month. Calendar months are 0-based, so month -
     * 1 maps 3 to MARCH. Seconds stay zero and ms sets the millisecond, so at(2024, 3, 5, 23, 59)
     * + 59_999 is the last millisecond of 5 March.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0, ms: Int = 0): Long =
        Calendar.getInstance().apply {
            // clear drops every field of the current time, seconds and milliseconds included, so
            // two calls with the same arguments always give the same value.
            clear()
            set(year, month - 1, day, hour, minute)
            set(Calendar.MILLISECOND, ms)
        }.timeInMillis

    @Test
    fun weeksRunMondayToSunday() {
        // Sunday 10 March 2024 belongs to the week of Monday 4 March, not to the next one.
        val sunday = at(2024, 3, 10, 18)
        // A week comes back as a pair: its first millisecond (Monday midnight) and its last
        // millisecond (one before the next Monday midnight), so both ends are inclusive.
        assertEquals(at(2024, 3, 4) to at(2024, 3, 11) - 1, TimeHelper.firstAndLastDayOfWeek(sunday))
        // Monday midnight itself maps to its own week, because the lower bound is inclusive.
        assertEquals(at(2024, 3, 4) to at(2024, 3, 11) - 1, TimeHelper.firstAndLastDayOfWeek(at(2024, 3, 4)))
        assertTrue(TimeHelper.isSunday(sunday))
        assertTrue(TimeHelper.isInSameWeek(sunday, at(2024, 3, 4, 9)))
        assertFalse(TimeHelper.isInSameWeek(sunday, at(2024, 3, 11, 9)))
        // A week across the new year is one week.
        assertTrue(TimeHelper.isInSameWeek(at(2024, 12, 30), at(2025, 1, 5, 23)))
        // The boolean chooses the language of the short weekday name: false gives one English
        // letter, true gives the Chinese character.
        assertEquals(listOf("M", "S"), listOf(TimeHelper.getWeekShortName(at(2024, 3, 4), false), TimeHelper.getWeekShortName(sunday, false)))
        assertEquals(listOf("一", "日"), listOf(TimeHelper.getWeekShortName(at(2024, 3, 4), true), TimeHelper.getWeekShortName(sunday, true)))
    }

    @Test
    fun samePeriodChecksFollowTheTimeType() {
        val a = at(2024, 3, 5, 0, 0)
        // b is 23:59:59.999, the last millisecond of 5 March, so b + 1 is midnight of 6 March.
        val b = at(2024, 3, 5, 23, 59) + 59_999
        assertTrue(TimeHelper.isSameDay(a, b))
        assertFalse(TimeHelper.isSameDay(b, b + 1))
        // The same day of another year is another day.
        assertFalse(TimeHelper.isSameDay(a, at(2025, 3, 5)))
        // Checked against the real clock rather than a fixed timestamp.
        assertTrue(TimeHelper.isDateToday(System.currentTimeMillis()))

        val nextMonth = at(2024, 4, 1)
        // The first argument selects the period: 1 day, 2 week (5 and 10 March share the week of
        // Monday 4 March), 3 month, 4 year, and 5 accepts any pair.
        assertEquals(true, TimeHelper.checkCacheBelongTimeSome(1, a, b))
        assertEquals(false, TimeHelper.checkCacheBelongTimeSome(1, a, at(2024, 3, 6)))
        assertEquals(true, TimeHelper.checkCacheBelongTimeSome(2, a, at(2024, 3, 10)))
        assertEquals(true, TimeHelper.checkCacheBelongTimeSome(3, a, at(2024, 3, 31, 23)))
        assertEquals(false, TimeHelper.checkCacheBelongTimeSome(3, a, nextMonth))
        assertEquals(false, TimeHelper.checkCacheBelongTimeSome(3, a, at(2025, 3, 5)))
        assertEquals(true, TimeHelper.checkCacheBelongTimeSome(4, a, at(2024, 12, 31)))
        assertEquals(false, TimeHelper.checkCacheBelongTimeSome(4, a, at(2025, 1, 1)))
        // The inbox has no period.
        assertEquals(true, TimeHelper.checkCacheBelongTimeSome(5, a, at(1999, 1, 1)))
    }

    @Test
    fun monthAndYearStepsKeepTheTimeOfDay() {
        val t = at(2024, 1, 31, 9, 30)
        // Stepping back a month or a year lands on day 1 and keeps 09:30.
        assertEquals(at(2023, 12, 1, 9, 30), TimeHelper.firstDayOfPreviousMonth(t))
        // 31 January steps to 1 February, not into March.
        assertEquals(at(2024, 2, 1, 9, 30), TimeHelper.firstDayOfNextMonth(t))
        assertEquals(at(2023, 1, 1, 9, 30), TimeHelper.firstDayOfPreviousYear(t))
        assertEquals(at(2025, 1, 1, 9, 30), TimeHelper.firstDayOfNextYear(t))
        // A positive count goes back that many years and a negative count goes forward, keeping
        // the day and time: 10 gives 2014 and -10 gives 2034.
        assertEquals(at(2014, 1, 31, 9, 30), TimeHelper.dateForIntYearsAgo(t, 10))
        assertEquals(at(2034, 1, 31, 9, 30), TimeHelper.dateForIntYearsAgo(t, -10))
        // The year chooser shows eleven years centred on the date's year.
        assertEquals((2019..2029).toList(), TimeHelper.getTenYears(t, 5))
    }

    @Test
    fun dayStartAndActionTimeStayInTheirDay() {
        // The day start is local midnight of the same date, so 17:45 maps to 00:00 of 5 March.
        assertEquals(at(2024, 3, 5), TimeHelper.getMorningTime(at(2024, 3, 5, 17, 45)))
        // Adding one millisecond is clamped to the day: the last millisecond of the day comes back
        // unchanged instead of rolling into the next day.
        assertEquals(at(2024, 3, 5, 17, 45) + 1, TimeHelper.datePlusOneMillisecondOrEndOfDay(at(2024, 3, 5, 17, 45)))
        val lastMs = at(2024, 3, 5, 23, 59) + 59_999
        assertEquals(lastMs, TimeHelper.datePlusOneMillisecondOrEndOfDay(lastMs))
    }

    @Test
    fun noonListsCoverTheWholePeriod() {
        val wednesday = at(2024, 2, 14, 8)
        // Wednesday 14 February at 08:00 gives the seven noons of its Monday-to-Sunday week, 12 to
        // 18 February.
        assertEquals((12..18).map { at(2024, 2, it, 12) }, TimeHelper.getWeekNoonMillis(wednesday))
        // A leap February has 29 noons.
        assertEquals((1..29).map { at(2024, 2, it, 12) }, TimeHelper.getMonthNoonLongArray(wednesday).toList())
        // February 2023 has 28 days, and 23:00 on its last day still selects that month.
        assertEquals(28, TimeHelper.getMonthNoonLongArray(at(2023, 2, 28, 23)).size)
        // The year list holds noon on the 15th of each month, twelve values in all.
        assertEquals((1..12).map { at(2024, it, 15, 12) }, TimeHelper.getYearMonth15NoonMillis(wednesday))
    }

    @Test
    fun formatsFollowTheAppLanguage() {
        val t = at(2024, 3, 5, 14, 30)
        // setQualifiers changes the locale of the app configuration. The context is fetched again
        // afterwards so that the formatters see the new language.
        RuntimeEnvironment.setQualifiers("en")
        var context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(
            listOf("Mar 5, 2024", "Mar 5", "Mar 2024", "2024", "Mar 5, 2024 14:30"),
            listOf(
                TimeHelper.getLocalYMDByDate(t, context), TimeHelper.getLocalMdByDate(t, context),
                TimeHelper.getLocalYMByDate(t, context), TimeHelper.getLocalYByDate(t, context),
                TimeHelper.getLocalYMDHMByDate(t, context),
            )
        )
        RuntimeEnvironment.setQualifiers("zh")
        context = ApplicationProvider.getApplicationContext()
        // Under Chinese the formats use the year, month and day characters and a 24-hour time.
        // getEnglishYMDByDate keeps the English form whatever the locale.
        assertEquals(
            listOf("2024年3月5日", "3月5日", "2024年3月", "2024年", "2024年3月5日 14:30", "Mar 5, 2024"),
            listOf(
                TimeHelper.getLocalYMDByDate(t, context), TimeHelper.getLocalMdByDate(t, context),
                TimeHelper.getLocalYMByDate(t, context), TimeHelper.getLocalYByDate(t, context),
                TimeHelper.getLocalYMDHMByDate(t, context), TimeHelper.getEnglishYMDByDate(t, context),
            )
        )
        // These three take no context: the month number is zero-padded, and the year and the short
        // month name come out in English.
        assertEquals(listOf("03", "2024", "Mar"), listOf(TimeHelper.getLocalMByDate(t), TimeHelper.getLocalYByDateEnglish(t), TimeHelper.getEnglishMonthShort(t)))
    }
}
