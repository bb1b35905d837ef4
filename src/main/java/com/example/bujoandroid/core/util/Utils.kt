/*
 * Static helpers shared across the app, all held in a companion object, so they are called as
 * Utils.name() without an instance. They cover device and locale checks, short haptic feedback,
 * period boundaries and titles for the time-type codes 1 to 4 (day, week, month, year) plus code 5
 * in titles, and the icon, label, colour and line flag for bullet items and their sub-items. They
 * also cover HTML-to-text conversion and entity decoding, bitmap scaling and JPEG encoding, member
 * status, dark mode, launcher-alias switching, restart, URL opening and version comparison.
 * getStartAndEndTime, both title builders and isTimeOver switch on the same time-type codes, and
 * the icon, name, colour and line helpers apply the same order of checks to type, is_quit,
 * is_finish and migration. The only state held here is darkMode, which setDarkMode writes and
 * Compose readers observe.
 */
package com.example.bujoandroid.core.util

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.text.Html
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.example.bujoandroid.cloudBase.MemberInfo
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.FontThridColor
import java.io.ByteArrayOutputStream
import java.time.Instant
import java.util.Calendar

class Utils {
    companion object {
        // 检测设备是否为平板
        fun isTablet(context: Context): Boolean {
            val metrics = context.resources.displayMetrics
            // Converts the pixel width to density-independent units; for example 1080 px at
            // density 2.625 is about 411 dp, which is below 600, so the result is false. Because
            // it uses the current width, the same device may answer differently in portrait and
            // landscape.
            val wdi = metrics.widthPixels.toFloat() / metrics.density
            return wdi >= 600.0f
        }

        // 获取系统导航栏的模式
        fun getNavigationMode(context: Context): String {
            return try {
                // Reads the secure setting as an integer; a missing key throws
                // SettingNotFoundException, which the catch turns into "Unknown", as it does any
                // value other than 0, 1 or 2.
                when (Settings.Secure.getInt(context.contentResolver, "navigation_mode")) {
                    0 -> "3-Button"  // 三大金刚键导航
                    1 -> "Buttons"
                    2 -> "Gestures"
                    else -> "Unknown"
                }
            } catch (e: Settings.SettingNotFoundException) { "Unknown" }
        }


        // 检测系统语言是否为中文
        fun isChineseLocale(context: Context): Boolean {
            // Only the first, highest-priority locale is checked, and only its language code, so
            // every Chinese variant counts as Chinese whatever its region or script.
            return context.resources.configuration.locales.get(0).language == "zh"
        }

        // 执行柔和的振动反馈
        fun performSoftFeedback(context: Context) {
            // 获取振动器实例，兼容 API >= 31 和 API < 31
            val vibrator = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // From API 31 the vibrator is obtained through VibratorManager; older releases use
                // the VIBRATOR_SERVICE cast, and the safe cast there may give null, which the
                // takeIf chain below skips.
                val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                (context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)
            }

            // 检查设备是否支持振动
            vibrator?.takeIf { it.hasVibrator() }?.let {
                // 振动效果，持续时间为 10 毫秒，振幅为 80
                val vibrationEffect = VibrationEffect.createOneShot(10, 80)
                // A single 10 ms pulse at amplitude 80 on the platform's 1 to 255 scale, so the
                // feedback is short and softer than full strength.
                it.vibrate(vibrationEffect)
            }
        }

        // 使用 Calendar 根据 TimeType 和 belongTime 返回对应的开始与结束时间
        fun getStartAndEndTime(timeType: Int, belongTime: Long): Pair<Long?, Long?> {
            // Returns half-open ranges [start, end) in the default time zone, where end is the
            // first millisecond of the next period. For example, for timeType 1 and any moment on
            // 5 March, start is 5 March 00:00:00.000 and end is 6 March 00:00:00.000.
            val cal = Calendar.getInstance().apply { timeInMillis = belongTime }
            return when (timeType) {
                1 -> { // Day: 当天开始与结束（+1天）
                    cal.zeroTimeFields()
                    val start = cal.timeInMillis
                    cal.add(Calendar.DAY_OF_MONTH, 1)
                    cal.zeroTimeFields()
                    val end = cal.timeInMillis
                    start to end
                }
                2 -> { // Week: 周一开始，下周一为结束
                    // The first day of the week must be set before moving to Monday, because that
                    // decides which Monday is chosen: with a Monday-first week a Sunday moves back
                    // six days to the Monday before it instead of forward to the next day.
                    cal.firstDayOfWeek = Calendar.MONDAY
                    cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    cal.zeroTimeFields()
                    val start = cal.timeInMillis
                    cal.add(Calendar.WEEK_OF_YEAR, 1)
                    cal.zeroTimeFields()
                    val end = cal.timeInMillis
                    start to end
                }
                3 -> { // Month: 当月1号开始到下月1号
                    // The day is moved to the 1st before the month is added, so an input of 31
                    // January gives start 1 January and end 1 February, and the month addition
                    // never lands on a day that does not exist.
                    cal.set(Calendar.DAY_OF_MONTH, 1)
                    cal.zeroTimeFields()
                    val start = cal.timeInMillis
                    cal.add(Calendar.MONTH, 1)
                    cal.zeroTimeFields()
                    val end = cal.timeInMillis
                    start to end
                }
                4 -> { // Year: 当年1月1开始到次年1月1
                    cal.set(Calendar.DAY_OF_YEAR, 1)
                    cal.zeroTimeFields()
                    val start = cal.timeInMillis
                    cal.add(Calendar.YEAR, 1)
                    cal.zeroTimeFields()
                    val end = cal.timeInMillis
                    start to end
                }
                else -> {
                    // Any other timeType, including 5, has no bounded period, so both ends are
                    // null and callers must handle the nulls.
                    null to null
                }
            }
        }

        // 内部辅助方法，清零时分秒
        private fun Calendar.zeroTimeFields() {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        fun getNow(): Long {
            return Instant.now().toEpochMilli()
        }

        /** The current time, read afresh on each access (same value as getNow()). */
        val now: Long
            /**
             * The JVM getter for this property would be named getNow(), which would clash with the
             * getNow() function above, so the getter is renamed for the JVM.
             */
            @JvmName("nowMillis") get() = getNow()

        /**
         * Escapes "$" as "%24" for use inside a navigation route; Navigation decodes it back, and
         * a raw "$" in an argument would be read as a regex group reference.
         */
        fun encodeDollar(text: String): String = text.replace("$", "%24")

        /**
         * True for ids that are not a stored item's id: empty, or a number generated from a
         * timestamp (like Utils.now) as routes do. Stored items use UUIDs.
         */
        fun isAutoId(id: String): Boolean = id.isBlank() || id.all { it.isDigit() }

        /**
         * Checks in order of precedence. A non-blank migra_bullet_id gives the migrate icon
         * whatever the type. Otherwise type 2 gives the note icon and type 3 the event icon. For
         * type 1 the choice is quit, then finished, then plain task, and any other type falls back
         * to the task icon. For example, a type-1 item with is_quit 1 and is_finish true shows the
         * quit icon.
         */
        fun getBulletIcon(bulletItem: Bullet_item) : ImageVector {
            return if (bulletItem.migra_bullet_id.isNotBlank()) {
                ConstantsBase.migrateIcon
            } else {
                ConstantsBase.taskIcon.let {
                    // is_quit is checked before is_finish, so a task that is both given up and
                    // finished is shown as given up.
                    if (bulletItem.type.toInt() == 1) {
                        // is_quit is compared to 1. On Bullet_item is_finish is a Boolean,
                        // while on Bullet_task_link it is compared to 1.
                        if (bulletItem.is_quit.toInt() == 1) {
                            ConstantsBase.taskQuitIcon
                        } else {
                            if (bulletItem.is_finish) {
                                ConstantsBase.taskCheckIcon
                            } else {
                                ConstantsBase.taskIcon
                            }
                        }
                    } else {
                        ConstantsBase.taskIcon
                    }
                }.let { if (bulletItem.type.toInt() == 2) ConstantsBase.noteIcon else it }
                    .let { if (bulletItem.type.toInt() == 3) ConstantsBase.eventIcon else it }
            }
        }

        /**
         * Uses the same order as getBulletIcon but has no migration check, and reads is_finish as
         * a number where 1 means finished.
         */
        fun getSubBulletIcon(subItem: Bullet_task_link) : ImageVector {
            return ConstantsBase.taskIcon.let {
                if (subItem.type.toInt() == 1) {
                    if (subItem.is_quit.toInt() == 1) {
                        ConstantsBase.taskQuitIcon
                    } else {
                        if (subItem.is_finish.toInt() == 1) {
                            ConstantsBase.taskCheckIcon
                        } else {
                            ConstantsBase.taskIcon
                        }
                    }
                } else {
                    ConstantsBase.taskIcon
                }
            }.let { if (subItem.type.toInt() == 2) ConstantsBase.noteIcon else it }
                .let { if (subItem.type.toInt() == 3) ConstantsBase.eventIcon else it }
        }

        /**
         * Gives the text label that matches the icon getBulletIcon chooses for the same item,
         * using the same precedence. "Task" is both the default and the label for unfinished tasks
         * and unknown types.
         */
        fun getBulletIconName(bulletItem: Bullet_item): String {
            var bulletName = "Task"
            if (bulletItem.migra_bullet_id.isNotBlank()) {
                bulletName = "Migrate"
            } else {
                if (bulletItem.type.toInt() == 1) {
                    if (bulletItem.is_quit.toInt() == 1) {
                        bulletName = "TaskQuit"
                    } else {
                        if (bulletItem.is_finish) {
                            bulletName = "TaskCheck"
                        }
                    }
                }
                // type holds a single value, so at most one of these later checks matches, and
                // each one replaces whatever the type-1 block set.
                if (bulletItem.type.toInt() == 2) {
                    bulletName = "Note"
                }
                if (bulletItem.type.toInt() == 3) {
                    bulletName = "Event"
                }
            }
            return bulletName
        }

        /**
         * The label for a sub-item, matching getSubBulletIcon. As there, there is no migration
         * case, and is_finish equal to 1 counts as finished.
         */
        fun getSubItemIconName(subItem: Bullet_task_link): String {
            var bulletName = "Task"
            if (subItem.type.toInt() == 1) {
                if (subItem.is_quit.toInt() == 1) {
                    bulletName = "TaskQuit"
                } else {
                    if (subItem.is_finish.toInt() == 1) {
                        bulletName = "TaskCheck"
                    }
                }
            }
            if (subItem.type.toInt() == 2) {
                bulletName = "Note"
            }
            if (subItem.type.toInt() == 3) {
                bulletName = "Event"
            }
            return bulletName
        }

        /**
         * Composable because it reads MaterialTheme.colorScheme. A finished type-1 task is
         * half-transparent red if important and FontThridColor otherwise; anything else is full
         * red if important and FontMainColor otherwise. The chained lets then force FontThridColor
         * for migrated items and for given-up tasks, so an important, unfinished, migrated item
         * ends up FontThridColor.
         */
        @Composable
        fun getBulletIconColor(bulletItem: Bullet_item) : Color {
            return if (bulletItem.is_finish && bulletItem.type.toInt() == 1) {
                if (bulletItem.is_important) {
                    Color.Red.copy(alpha = 0.5f)
                } else {
                    MaterialTheme.colorScheme.FontThridColor
                }
            } else {
                if (bulletItem.is_important) {
                    Color.Red
                } else {
                    MaterialTheme.colorScheme.FontMainColor
                }
            }.let { if (bulletItem.migra_bullet_id.isNotBlank()) MaterialTheme.colorScheme.FontThridColor else it }
                .let { if (bulletItem.type.toInt() == 1 && bulletItem.is_quit.toInt() == 1) MaterialTheme.colorScheme.FontThridColor else it }
        }

        /**
         * The starting colour depends on the parent: FontMainColor when taskFinish is true,
         * FontSecondColor otherwise. It survives only for sub-items that are neither important nor
         * finished tasks, since importance and finished state replace it the same way as in
         * getBulletIconColor.
         */
        @Composable
        fun getSubItemIconColor(subItem: Bullet_task_link, taskFinish: Boolean = false) : Color {
            return (if (taskFinish) MaterialTheme.colorScheme.FontMainColor else MaterialTheme.colorScheme.FontSecondColor)
                .let {
                    if (subItem.is_finish.toInt() == 1 && subItem.type.toInt() == 1) {
                        if (subItem.is_important.toInt() == 1) {
                            Color.Red.copy(alpha = 0.5f)
                        } else {
                            MaterialTheme.colorScheme.FontThridColor
                        }
                    } else {
                        if (subItem.is_important.toInt() == 1) {
                            Color.Red
                        } else {
                            it
                        }
                    }
                }.let {
                    // Applied last, so a given-up sub-task is FontThridColor even when it is also
                    // important.
                    if (subItem.type.toInt() == 1 && subItem.is_quit.toInt() == 1) {
                        MaterialTheme.colorScheme.FontThridColor
                    } else {
                        it
                    }
                }
        }

        /**
         * True for any migrated item, and for type-1 tasks that are given up or finished. Notes
         * and events return false unless they have been migrated.
         */
        fun isBulletItemShowLine(bulletItem: Bullet_item) : Boolean {
            return if (bulletItem.migra_bullet_id.isNotBlank()) {
                true
            } else {
                if (bulletItem.is_quit.toInt() == 1 && bulletItem.type.toInt() == 1) {
                    true
                } else {
                    if (bulletItem.is_finish && bulletItem.type.toInt() == 1){
                        true
                    } else {
                        false
                    }
                }
            }
        }

        /**
         * The same rule as isBulletItemShowLine without the migration case, with finished and quit
         * stored as numbers where 1 means set.
         */
        fun isSubItemShowLine(subItem: Bullet_task_link) : Boolean {
            return if (subItem.is_quit.toInt() == 1 && subItem.type.toInt() == 1) {
                true
            } else {
                if (subItem.is_finish.toInt() == 1 && subItem.type.toInt() == 1) {
                    true
                } else {
                    false
                }
            }
        }

        fun htmlToPlainText(html: String): String {
            // The first pass deletes every tag except p, br, ul, ol and li, opening or closing.
            // The lookahead checks only the start of the name, so a tag such as <pre> also
            // survives here and is removed by the final tag strip. Then each <br> becomes a
            // newline. For example, "<p>Hi</p><ul><li>x</li></ul>" becomes "Hi\n• x".
            var text = html
                .replace(Regex("<(?!/?(p|br|ul|ol|li))[^>]+>", RegexOption.IGNORE_CASE), "")
                .replace(Regex("<br\\s*/?>", RegexOption.IGNORE_CASE), "\n")

            // Replaces each list block with one line per item, numbering from 1 when ordered and
            // using a bullet otherwise, and ends the block with a newline so following text starts
            // on a new line.
            fun processList(
                element: String,
                tag: String,
                ordered: Boolean
            ): String {
                // The list pattern is lazy and only matches the bare tag with no attributes.
                // DOT_MATCHES_ALL lets one list span several lines.
                val listRegex = Regex("<$tag>(.*?)</$tag>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                val itemRegex = Regex("<li>(.*?)</li>", RegexOption.IGNORE_CASE)

                return listRegex.replace(element) { listMatch ->
                    val listContent = listMatch.groupValues[1]
                    val items = itemRegex.findAll(listContent).mapIndexed { index, match ->
                        val itemHtml = match.groupValues[1]
                        // Html.fromHtml decodes entities and drops any inline markup left in the
                        // item, and trim removes surrounding whitespace. For example,
                        // "<ol><li>a</li><li>b</li></ol>" becomes "1. a\n2. b\n".
                        val content = Html.fromHtml(itemHtml, Html.FROM_HTML_MODE_LEGACY).toString().trim()
                        if (ordered) "${index + 1}. $content" else "• $content"
                    }
                    items.joinToString("\n") + "\n"
                }
            }

            // 处理 ul 与 ol
            text = processList(text, "ul", false)   // 把所有 <li> 当作 • 处理

            // Unordered lists are handled before ordered ones. After both, each <p> block's
            // content is decoded, trimmed and ended with a newline, any remaining tags are
            // stripped, and only newlines, spaces and tabs are trimmed from the ends.
            text = processList(text, "ol", true)   // 把每个 <li> 用序号处理

            // 处理 <p> 标签
            text = Regex("<p[^>]*>(.*?)</p>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                .replace(text) { match ->
                    Html.fromHtml(match.groupValues[1], Html.FROM_HTML_MODE_LEGACY).toString().trim() + "\n"
                }

            // 移除剩余标签
            text = Regex("<.*?>").replace(text, "")

            // 去除开头/结尾空行
            return text.trim('\n', ' ', '\t')
        }

        /**
         * Builds a localized title: Chinese text when the first locale is Chinese, English
         * otherwise. The current day, week, month or year is shown as a relative word, and any
         * other period is shown as formatted dates. Code 5 gives the inbox label and unknown codes
         * give an empty string.
         */
        fun getBulletItemTimeTitle(context: Context, belongTime: Long, timeType: Int): String {
            val isZh = isChineseLocale(context)
            return when(timeType) {
                1 -> {
                    val prefix = if (!isZh) "Day·" else "日·"
                    // For example, a belongTime on today's date with English locale gives
                    // "Day·Today"; another date gives "Day·" followed by TimeHelper's
                    // year-month-day text.
                    val todayOrDate = if (TimeHelper.isDateToday(belongTime)) {
                        if (!isZh) "Today" else "今天"
                    } else TimeHelper.getLocalYMDByDate(belongTime, context)
                    "$prefix$todayOrDate"
                }
                2 -> {
                    val prefix = if (!isZh) "Week·" else "周·"
                    val pair = TimeHelper.firstAndLastDayOfWeek(belongTime)
                    val start = pair.first
                    val end = pair.second
                    // Outside the current week the title shows the week's first and last days
                    // joined by "-", taken from TimeHelper.firstAndLastDayOfWeek.
                    val weekRange = if (TimeHelper.isInSameWeek(System.currentTimeMillis(), belongTime)) {
                        if (!isZh) "This Week" else "本周"
                    } else {
                        TimeHelper.getLocalMdByDate(start, context) + "-" + TimeHelper.getLocalMdByDate(end, context)
                    }
                    "$prefix$weekRange"
                }
                3 -> {
                    val prefix = if (!isZh) "Month·" else "月·"
                    val monthOrDate = if (TimeHelper.areInSameMonth(System.currentTimeMillis(), belongTime)) {
                        if (!isZh) "This Month" else "本月"
                    } else TimeHelper.getLocalYMByDate(belongTime, context)
                    "$prefix$monthOrDate"
                }
                4 -> {
                    val prefix = if (!isZh) "Year·" else "年·"
                    val yearOrDate = if (TimeHelper.areInSameYear(System.currentTimeMillis(), belongTime)) {
                        if (!isZh) "This Year" else "今年"
                    } else TimeHelper.getLocalYByDate(belongTime, context)
                    "$prefix$yearOrDate"
                }
                // Code 5 has no period, so belongTime is ignored and the result has no prefix.
                5 -> {
                    val containerType = if (!isZh) "Inbox" else "清单"
                    containerType
                }
                else -> ""
            }
        }

        /**
         * The same titles as getBulletItemTimeTitle but always with explicit dates, so the current
         * period is never replaced by "Today", "This Week" and the like.
         */
        fun getBulletItemTimeTitleNoSameTime(context: Context, belongTime: Long, timeType: Int): String {
            val isZh = isChineseLocale(context)
            return when(timeType) {
                1 -> {
                    val prefix = if (!isZh) "Day·" else "日·"
                    val dateStr = TimeHelper.getLocalYMDByDate(belongTime, context)
                    "$prefix$dateStr"
                }
                2 -> {
                    val prefix = if (!isZh) "Week·" else "周·"
                    val pair = TimeHelper.firstAndLastDayOfWeek(belongTime)
                    val start = pair.first
                    val end = pair.second
                    val weekRange = TimeHelper.getLocalMdByDate(start, context) + "-" + TimeHelper.getLocalMdByDate(end, context)
                    "$prefix$weekRange"
                }
                3 -> {
                    val prefix = if (!isZh) "Month·" else "月·"
                    val monthStr = TimeHelper.getLocalYMByDate(belongTime, context)
                    "$prefix$monthStr"
                }
                4 -> {
                    val prefix = if (!isZh) "Year·" else "年·"
                    val yearStr = TimeHelper.getLocalYByDate(belongTime, context)
                    "$prefix$yearStr"
                }
                5 -> {
                    val containerType = if (!isZh) "Inbox" else "清单"
                    containerType
                }
                else -> ""
            }
        }

        /**
         * True only for a type-1 item that is neither finished nor given up, whose period is not
         * the current one and whose belongTime is earlier than now. For example, with timeType 3,
         * a belongTime of 10 March and now in April, the months differ and 10 March is earlier, so
         * the result is true.
         */
        fun isTimeOver(belongTime: Long, timeType: Int, type: Int, isFinish: Boolean, isGiveUp: Boolean): Boolean {
            val now = getNow()

            // Notes (2) and events (3) never become overdue.
            if (type == 2 || type == 3) return false

            if (isFinish || isGiveUp) return false

            // timeType 5 and unknown codes match no branch and fall through to false, as does a
            // belongTime in a later period.
            when (timeType) {
                1 -> {
                    if (TimeHelper.isSameDay(belongTime, now)) return false
                    if (belongTime < now) return true
                }
                2 -> {
                    if (TimeHelper.isInSameWeek(belongTime, now)) return false
                    if (belongTime < now) return true
                }
                3 -> {
                    if (TimeHelper.areInSameMonth(belongTime, now)) return false
                    if (belongTime < now) return true
                }
                4 -> {
                    if (TimeHelper.areInSameYear(belongTime, now)) return false
                    if (belongTime < now) return true
                }
            }

            return false
        }


        // 对图片进行压缩、计算合适的宽高
        // 并且返回Bitmap
        fun compressBitmapIfNeeded(
            bitmap: Bitmap,
            maxWidth: Int = 900,
            maxHeight: Int = 1600,
            targetSizeBytes: Int = 800_000
        ): Bitmap {
            // The scale factor is the tighter of the two limits and is capped at 1, so small
            // images are never enlarged. For example, 1800x2400 gives min(0.5, 0.667) = 0.5, which
            // scales it to 900x1200.
            val scale = minOf(
                maxWidth.toFloat() / bitmap.width,
                maxHeight.toFloat() / bitmap.height
            ).coerceAtMost(1f)

            // 先按比例缩放
            var scaledBitmap = if (scale < 1f) {
                Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * scale).toInt(),
                    (bitmap.height * scale).toInt(),
                    true
                )
            } else bitmap

            // 压缩质量循环控制
            var quality = 90
            var byteArray: ByteArray
            // Encodes as JPEG, trying qualities 90, 85 and so on down to 30, which is 13 attempts,
            // until the bytes fit targetSizeBytes. The result is decoded from the final JPEG
            // bytes, so the caller gets a new bitmap and not the one passed in.
            do {
                val outputStream = ByteArrayOutputStream()
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                byteArray = outputStream.toByteArray()
                if (byteArray.size <= targetSizeBytes) break
                quality -= 5
                // When quality drops below 30, the image shrinks to 90% of each side and the
                // quality goes back to 90, so the loop keeps trading resolution for size until the
                // target is met.
                if (quality < 30) {
                    scaledBitmap = Bitmap.createScaledBitmap(
                        scaledBitmap,
                        (scaledBitmap.width * 0.9f).toInt(),
                        (scaledBitmap.height * 0.9f).toInt(),
                        true
                    )
                    quality = 90
                }
            } while (byteArray.size > targetSizeBytes)

            // ByteArray 转 Bitmap 返回
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }

        /**
         * Decodes bytes in any format BitmapFactory supports; the result holds no reference to the
         * array.
         */
        fun byteArrayToBitmap(byteArray: ByteArray): Bitmap {
            return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        }

        fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
            val outputStream = ByteArrayOutputStream()
            // JPEG at quality 100. JPEG has no alpha channel, so transparency in the bitmap is not
            // kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            return outputStream.toByteArray()
        }

        /**
         * Makes a centre-cropped thumbnail of targetWidth x targetHeight and returns it as JPEG
         * bytes. It scales so that the shorter side fills the target, then cuts equal margins off
         * the longer side.
         */
        fun compressImagewh100(bitmap: Bitmap, targetWidth: Int = 200, targetHeight: Int = 200, quality: Int = 80): ByteArray {
            val scale = maxOf(targetWidth.toFloat() / bitmap.width, targetHeight.toFloat() / bitmap.height)
            // maxOf with the target stops float rounding from leaving a side one pixel short. For
            // example, 400x300 to 200x200 uses scale 0.667, giving 266x200.
            val newWidth = maxOf((bitmap.width * scale).toInt(), targetWidth)
            val newHeight = maxOf((bitmap.height * scale).toInt(), targetHeight)

            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)

            // Half of the overflow on each axis becomes the crop origin, so for 266x200 the crop
            // starts at x = 33, y = 0 and keeps the middle 200x200.
            val xOffset = ((newWidth - targetWidth) / 2).coerceAtLeast(0)
            val yOffset = ((newHeight - targetHeight) / 2).coerceAtLeast(0)

            val croppedBitmap = Bitmap.createBitmap(
                scaledBitmap,
                xOffset,
                yOffset,
                minOf(targetWidth, newWidth),
                minOf(targetHeight, newHeight)
            )

            val outputStream = ByteArrayOutputStream()
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)

            // The size in the log is rounded down to whole kilobytes by integer division.
            Log.d("CompressImage", "Compressed: ${croppedBitmap.width}x${croppedBitmap.height}  ${outputStream.size() / 1024}KB")
            return outputStream.toByteArray()
        }

        /**
         * Only the named entities listed here are decoded. Matching is case-sensitive, and numeric
         * references like &#39; are left unchanged.
         */
        fun decodeHtmlEntities(text: String): String {
            // mapOf keeps insertion order, so the replacements run in this order and &amp; is
            // decoded last. Because of that, "&amp;lt;" becomes the text "&lt;" and not "<".
            val entityMap = mapOf(
                // 单引号与引号
                "&quot;" to "\"",
                "&apos;" to "'",
                "&lsquo;" to "‘",
                "&rsquo;" to "’",
                "&ldquo;" to "“",
                "&rdquo;" to "”",
                "&bdquo;" to "„",
                "&rdquor;" to "”",

                // 角括号与引号
                "&lsaquo;" to "‹",
                "&rsaquo;" to "›",
                "&laquo;" to "«",
                "&raquo;" to "»",

                // 标准字符
                "&lt;" to "<",
                "&gt;" to ">",
                "&nbsp;" to " ",

                // 常见符号
                "&iexcl;" to "¡",
                "&cent;" to "¢",
                "&pound;" to "£",
                "&curren;" to "¤",
                "&yen;" to "¥",
                "&sect;" to "§",
                "&copy;" to "©",
                "&reg;" to "®",
                "&trade;" to "™",

                // 标点符号
                "&excl;" to "!",
                "&num;" to "#",
                "&dollar;" to "$",
                "&percnt;" to "%",
                "&lpar;" to "(",
                "&rpar;" to ")",
                "&ast;" to "*",
                "&plus;" to "+",
                "&comma;" to ",",
                "&minus;" to "-",
                "&period;" to ".",
                "&sol;" to "/",
                "&colon;" to ":",
                "&semi;" to ";",
                "&equals;" to "=",
                "&quest;" to "?",
                "&commat;" to "@",

                // 括号及其他符号
                "&lsqb;" to "[",
                "&bsol;" to "\\",
                "&rsqb;" to "]",
                "&circ;" to "^",
                "&lowbar;" to "_",
                "&grave;" to "`",
                "&lcub;" to "{",
                "&verbar;" to "|",
                "&rcub;" to "}",
                "&tilde;" to "~",

                // 数学与单位
                "&times;" to "×",
                "&divide;" to "÷",
                "&plusmn;" to "±",
                "&micro;" to "µ",
                "&middot;" to "·",
                "&deg;" to "°",
                "&permil;" to "‰",

                // 其他
                "&ndash;" to "–",
                "&mdash;" to "—",
                "&hellip;" to "…",
                "&mldr;" to "…",
                "&bull;" to "•",
                "&rarr;" to "→",
                "&larr;" to "←",
                "&uarr;" to "↑",
                "&darr;" to "↓",
                "&harr;" to "↔",
                "&crarr;" to "↵",
                "&euro;" to "€",
                "&amp;" to "&"
            )
            // Each entity is one full replace over the whole text, applied one after another; text
            // with no "&" passes through unchanged.
            var result = text
            for ((entity, char) in entityMap) {
                result = result.replace(entity, char)
            }
            return result
        }

        /**
         * Active if the membership is permanent, or if either the member or trial expiry is
         * strictly later than now. A null expiry counts as none, and an expiry equal to now counts
         * as expired.
         */
        fun MemberInfo.isVipActive(now: Long = System.currentTimeMillis()): Boolean {
            // 永久会员直接返回 true
            if (isForever) return true
            // 会员未过期
            if (memberExpireAt != null && memberExpireAt!! > now) return true
            // 试用期有效
            if (trialExpireAt != null && trialExpireAt!! > now) return true
            // 其他情况都算过期
            return false
        }

        /**
         * The mode last passed to setDarkMode (0 follow system, 1 light, 2 dark). Compose state,
         * so BujoAndroidTheme recomposes in the chosen mode at once.
         */
        val darkMode = mutableIntStateOf(0)

        /**
         * Only 0 to 2 update darkMode and the AppCompat default night mode; any other value
         * changes neither.
         */
        fun setDarkMode(mode: Int) {
            // The Compose state is written before AppCompat is told, so composables reading
            // darkMode see the new mode right away.
            if (mode in 0..2) darkMode.intValue = mode
            when (mode) {
                0 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                1 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO) // Light
                2 -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES) // Dark
            }
        }

        /**
         * Enables only the activity alias mapped to selectedLogo and disables the other aliases,
         * which changes the launcher icon, then ends the process.
         */
        fun setAppIcon(context: Context, selectedLogo: String) {
            val packageManager = context.packageManager

            val aliases = mapOf(
                        "logo1" to "com.example.bujoandroid.MainActivityAlias1",
                        "logo2" to "com.example.bujoandroid.MainActivityAlias2",
                        "logo3" to "com.example.bujoandroid.MainActivityAlias3",
                        "logo4" to "com.example.bujoandroid.MainActivityAlias4",
                        "logo5" to "com.example.bujoandroid.MainActivityAlias5",
                        "logo6" to "com.example.bujoandroid.MainActivityAlias6"
            )

            // DONT_KILL_APP asks the package manager not to stop the app for each change, so the
            // explicit kill after the loop is what ends the process; nothing after it runs.
            for ((logo, aliasComponent) in aliases) {
                packageManager.setComponentEnabledSetting(
                        ComponentName(context, aliasComponent),
                        if (logo == selectedLogo) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP
                )
            }

            // 结束当前进程
            android.os.Process.killProcess(android.os.Process.myPid())
        }

        // 获取当前version
        fun Context.getVersionName(): String {
            // versionName may be null, so orEmpty returns "" in that case.
            return packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()
        }

        /**
         * Relaunches the app's launch activity in a cleared task, finishes the caller when it is
         * an Activity, and then exits the process.
         */
        fun restartApp(context: Context) {
            val packageManager = context.packageManager
            val intent = packageManager.getLaunchIntentForPackage(context.packageName)
            // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK together
            // with CLEAR_TOP removes existing activities so the launch screen starts fresh.
            intent?.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            context.startActivity(intent)

            if (context is Activity) {
                context.finish()
            }

            // Exits the virtual machine with status 0 after the launch request has been handed to
            // the system, so the new activity starts in a new process.
            Runtime.getRuntime().exit(0)
        }

        /**
         * Opens the URL in an app that can handle links; any failure is only printed and nothing
         * is returned to the caller.
         */
        fun openUrl(context: Context, url: String) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // The BROWSABLE category limits the match to activities that accept links opened
                // from a browser.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Compares dot-separated versions part by part. Missing or non-numeric parts count as 0,
         * so "1.2" equals "1.2.0" and "1.10" is greater than "1.9".
         */
        fun compareVersion(v1: String, v2: String): Int {
            val v1Parts = v1.split(".")
            val v2Parts = v2.split(".")
            for (i in 0 until maxOf(v1Parts.size, v2Parts.size)) {
                val num1 = v1Parts.getOrNull(i)?.toIntOrNull() ?: 0
                val num2 = v2Parts.getOrNull(i)?.toIntOrNull() ?: 0
                // Returns the difference of the first unequal parts and not -1, 0 or 1, so callers
                // should test only its sign. For example, "2.0" against "1.5" gives 1.
                if (num1 != num2) return num1 - num2
            }
            return 0
        }
    }
}
