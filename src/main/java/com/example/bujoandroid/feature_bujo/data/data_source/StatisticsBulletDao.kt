package com.example.bujoandroid.feature_bujo.data.data_source

import android.content.Context
import androidx.room.Dao
import androidx.room.Query
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link
import com.example.bujoandroid.feature_bujo.data.model.Collection_item
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.feature_bujo.data.model.Tag_item
import java.util.Calendar

/**
 * Statistics over bullets (type 1 task, 2 note, 3 event) and month summaries. Only the @Query
 * methods touch the database; everything else is computed here from their results, for the
 * period that holds belongTime at the given timeType (1 day, 2 week, 3 month, 4 year), moved by
 * offset periods. Durations are in seconds, rates are fractions (0.5 = 50%), trends list the last
 * TREND_PERIODS periods, oldest first, so the current period is the last value.
 */
@Dao
interface StatisticsBulletDao {

    @Query("""
        SELECT * FROM Bullet_item
        WHERE belong_time >= :start AND belong_time < :end
        AND type = :type
    """)
    suspend fun rawBullets(start: Long, end: Long, type: Int): List<Bullet_item>

    /**
     * Like rawBullets, without the items that were migrated (their copy in the later period is
     * the one that counts).
     */
    @Query("""
        SELECT * FROM Bullet_item
        WHERE belong_time >= :start AND belong_time < :end
        AND type = :type
        AND (migra_bullet_id IS NULL OR migra_bullet_id = '')
    """)
    suspend fun validBullets(start: Long, end: Long, type: Int): List<Bullet_item>

    @Query("""
        SELECT * FROM Bullet_tag_link
        WHERE bullet_id IN (:ids)
    """)
    suspend fun getBulletTagLinks(ids: List<String>): List<Bullet_tag_link>

    @Query("""
        SELECT * FROM Collection_item
        WHERE id IN (:ids)
    """)
    suspend fun getCollections(ids: List<String>): List<Collection_item>

    @Query("""
        SELECT * FROM Tag_item
        WHERE id IN (:ids)
    """)
    suspend fun getTags(ids: List<String>): List<Tag_item>

    @Query("""
        SELECT * FROM Month_summary_item
        WHERE belong_time >= :start AND belong_time < :end
    """)
    suspend fun getMonthSummaryItems(start: Long, end: Long): List<Month_summary_item>

    @Query("""
        SELECT * FROM Month_summary_type_list
        WHERE id IN (:ids)
    """)
    suspend fun getMonthSummaryTypes(ids: List<String>): List<Month_summary_type_list>

    // ---------------- periods ----------------

    /**
     * [start, end) of the period holding belongTime, moved by offset periods (-1 is the one
     * before). A timeType outside 1..4 has no period and covers all time.
     */
    fun getTimeRange(belongTime: Long, timeType: Int, offset: Int = 0): Pair<Long, Long> {
        val cal = Calendar.getInstance().apply { timeInMillis = belongTime }
        val field = when (timeType) {
            1 -> Calendar.DAY_OF_MONTH
            2 -> Calendar.WEEK_OF_YEAR
            3 -> Calendar.MONTH
            4 -> Calendar.YEAR
            else -> return 0L to Long.MAX_VALUE
        }
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.add(field, offset)
        when (timeType) {
            2 -> cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            3 -> cal.set(Calendar.DAY_OF_MONTH, 1)
            4 -> cal.set(Calendar.DAY_OF_YEAR, 1)
        }
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        val start = cal.timeInMillis
        cal.add(field, 1)
        return start to cal.timeInMillis
    }

    // ---------------- overview and task quality ----------------

    suspend fun getCountByBelongTimeTimeTypeAndType(type: Int, belongTime: Long, timeType: Int): Int {
        val (start, end) = getTimeRange(belongTime, timeType)
        return validBullets(start, end, type).size
    }

    /** Share of the period's items that are finished (and not cancelled). */
    suspend fun getFinishRateTrend(type: Int, belongTime: Long, timeType: Int): List<Double> =
        trendOf(belongTime, timeType) { start, end ->
            rate(rawBullets(start, end, type)) { it.is_finish && it.is_quit.toInt() == 0 }
        }

    /** Share of the period's items that were migrated (postponed) to a later period. */
    suspend fun getDelayRateTrend(type: Int, belongTime: Long, timeType: Int): List<Double> =
        trendOf(belongTime, timeType) { start, end ->
            rate(rawBullets(start, end, type)) { it.migra_bullet_id.isNotEmpty() }
        }

    /** Share of the period's items that were cancelled (is_quit). */
    suspend fun getCancelRateTrend(type: Int, belongTime: Long, timeType: Int): List<Double> =
        trendOf(belongTime, timeType) { start, end ->
            rate(rawBullets(start, end, type)) { it.is_quit.toInt() != 0 }
        }

    suspend fun getFinishCountTrend(type: Int, belongTime: Long, timeType: Int): List<Double> =
        trendOf(belongTime, timeType) { start, end ->
            rawBullets(start, end, type).count { it.is_finish && it.is_quit.toInt() == 0 }.toDouble()
        }

    /**
     * Score 0..100: of the items that reached an outcome (finished, migrated or cancelled), the
     * share that was finished. A period without outcomes scores 0.
     */
    suspend fun getEfficiencyTrend(type: Int, belongTime: Long, timeType: Int): List<Double> =
        trendOf(belongTime, timeType) { start, end ->
            val items = rawBullets(start, end, type)
            val finished = items.count { it.is_finish && it.is_quit.toInt() == 0 }
            val delayed = items.count { it.migra_bullet_id.isNotEmpty() && !it.is_finish }
            val cancelled = items.count { it.is_quit.toInt() != 0 }
            val outcomes = finished + delayed + cancelled
            if (outcomes == 0) 0.0 else finished * 100.0 / outcomes
        }

    // ---------------- durations ----------------

    /**
     * Seconds from the item's start to its finish. It starts when it was added, or at its
     * belong_time when it was planned ahead for a later period. An unfinished item (finish 0) or
     * one finished before it started gives 0.
     */
    fun calcDuration(add: Long, finish: Long, belong: Long): Double {
        if (finish <= 0L) return 0.0
        val start = maxOf(add, belong)
        return if (finish > start) (finish - start) / 1000.0 else 0.0
    }

    suspend fun getTotalDuration(type: Int, belongTime: Long, timeType: Int): Double =
        finishedItems(type, belongTime, timeType).sumOf { durationOf(it) }

    /** Average over the finished items that have a duration; 0 when there are none. */
    suspend fun getAverageDuration(type: Int, belongTime: Long, timeType: Int): Double {
        val durations = finishedItems(type, belongTime, timeType).map { durationOf(it) }.filter { it > 0.0 }
        return if (durations.isEmpty()) 0.0 else durations.sum() / durations.size
    }

    suspend fun getTopCollectionDuration(type: Int, belongTime: Long, timeType: Int): List<StatItem> =
        topByCollection(finishedItems(type, belongTime, timeType), TOP_DURATION) { durationOf(it) }

    suspend fun getTopTagDuration(type: Int, belongTime: Long, timeType: Int): List<StatItem> =
        topByTag(finishedItems(type, belongTime, timeType), TOP_DURATION) { durationOf(it) }

    // ---------------- word counts ----------------

    /**
     * Each CJK character counts as one word, and so does each run of Latin letters or digits;
     * spaces and punctuation do not count. "Hello 世界 42!" gives 4.
     */
    fun getWordCount(text: String): Int {
        var count = 0
        var inWord = false
        for (ch in text) {
            when {
                isCjk(ch) -> {
                    count++
                    inWord = false
                }
                ch.isLetterOrDigit() -> {
                    if (!inWord) count++
                    inWord = true
                }
                else -> inWord = false
            }
        }
        return count
    }

    /** Title plus the plain-text description (desc; desc_ns holds the rich-text form). */
    fun getBulletWordCount(bullet: Bullet_item): Int =
        getWordCount(bullet.title) + getWordCount(bullet.desc ?: "")

    suspend fun getTotalWordCount(type: Int, belongTime: Long, timeType: Int): Int =
        itemsIn(type, belongTime, timeType).sumOf { getBulletWordCount(it) }

    /** The most words written on one day of the period (days by belong_time). */
    suspend fun getMaxDailyWordCount(type: Int, belongTime: Long, timeType: Int, offset: Int = 0): Int =
        itemsIn(type, belongTime, timeType, offset).groupBy { dayOf(it.belong_time) }
            .maxOfOrNull { (_, items) -> items.sumOf { getBulletWordCount(it) } } ?: 0

    /** The most items recorded on one day of the period. */
    suspend fun getMaxDailyCount(type: Int, belongTime: Long, timeType: Int, offset: Int = 0): Int =
        itemsIn(type, belongTime, timeType, offset).groupBy { dayOf(it.belong_time) }
            .maxOfOrNull { (_, items) -> items.size } ?: 0

    /** Days of the period with at least one item. */
    suspend fun getActiveDays(type: Int, belongTime: Long, timeType: Int): Int =
        itemsIn(type, belongTime, timeType).map { dayOf(it.belong_time) }.distinct().size

    // ---------------- top collections and tags ----------------

    suspend fun getTopCollectionWordCount(type: Int, belongTime: Long, timeType: Int, offset: Int = 0): List<StatItem> =
        topByCollection(itemsIn(type, belongTime, timeType, offset), TOP_LIST) { getBulletWordCount(it).toDouble() }

    suspend fun getTopTagWordCount(type: Int, belongTime: Long, timeType: Int, offset: Int = 0): List<StatItem> =
        topByTag(itemsIn(type, belongTime, timeType, offset), TOP_LIST) { getBulletWordCount(it).toDouble() }

    suspend fun getTopCollectionCount(type: Int, belongTime: Long, timeType: Int, offset: Int = 0): List<StatItem> =
        topByCollection(itemsIn(type, belongTime, timeType, offset), TOP_LIST) { 1.0 }

    suspend fun getTopTagCount(type: Int, belongTime: Long, timeType: Int, offset: Int = 0): List<StatItem> =
        topByTag(itemsIn(type, belongTime, timeType, offset), TOP_LIST) { 1.0 }

    suspend fun getTopCollectionCountTop3(type: Int, belongTime: Long, timeType: Int, offset: Int = 0): List<StatItem> =
        topByCollection(itemsIn(type, belongTime, timeType, offset), 3) { 1.0 }

    suspend fun getTopTagCountTop3(type: Int, belongTime: Long, timeType: Int, offset: Int = 0): List<StatItem> =
        topByTag(itemsIn(type, belongTime, timeType, offset), 3) { 1.0 }

    // ---------------- month summaries ----------------

    fun getMonthSummaryWordCount(item: Month_summary_item): Int =
        getWordCount(item.title) + getWordCount(item.desc)

    /**
     * Keeps the summaries that have some text and whose type still exists (the built-in
     * "daily_summary" type has no row).
     */
    suspend fun filterValidMonthSummaryItems(items: List<Month_summary_item>): List<Month_summary_item> {
        val withText = items.filter { getMonthSummaryWordCount(it) > 0 }
        val typeIds = withText.map { it.type_id }.filter { it != DAILY_SUMMARY_TYPE }.distinct()
        val existing = if (typeIds.isEmpty()) emptySet() else getMonthSummaryTypes(typeIds).map { it.id }.toSet()
        return withText.filter { it.type_id == DAILY_SUMMARY_TYPE || it.type_id in existing }
    }

    suspend fun getTotalMonthSummaryWordCount(belongTime: Long, timeType: Int, offset: Int = 0): Int =
        summariesIn(belongTime, timeType, offset).sumOf { getMonthSummaryWordCount(it) }

    suspend fun getMaxDailyMonthSummaryWordCount(belongTime: Long, timeType: Int, offset: Int = 0): Int =
        summariesIn(belongTime, timeType, offset).groupBy { dayOf(it.belong_time) }
            .maxOfOrNull { (_, items) -> items.sumOf { getMonthSummaryWordCount(it) } } ?: 0

    suspend fun getActiveDaysForMonthSummary(belongTime: Long, timeType: Int, offset: Int = 0): Int =
        summariesIn(belongTime, timeType, offset).map { dayOf(it.belong_time) }.distinct().size

    /**
     * Groups by the type's name. The built-in "daily_summary" type, and a type whose row is gone,
     * take the default name the user set for it.
     */
    suspend fun groupMonthSummaryByType(
        items: List<Month_summary_item>,
        context: Context
    ): Map<String, List<Month_summary_item>> {
        val typeIds = items.map { it.type_id }.filter { it != DAILY_SUMMARY_TYPE }.distinct()
        val names = if (typeIds.isEmpty()) emptyMap()
        else getMonthSummaryTypes(typeIds).associate { it.id to it.name }
        val defaultName = AppSettings.getMonthSummaryDefaultName(context)
        return items.groupBy { names[it.type_id] ?: defaultName }
    }

    suspend fun getTopMonthSummaryTypeByWordCount(
        belongTime: Long,
        timeType: Int,
        offset: Int = 0,
        context: Context
    ): List<StatItem> =
        groupMonthSummaryByType(summariesIn(belongTime, timeType, offset), context)
            .map { (name, items) ->
                StatItem(items.first().type_id, name, items.sumOf { getMonthSummaryWordCount(it) }.toDouble())
            }
            .sortedByDescending { it.duration }
            .take(TOP_LIST)

    suspend fun getTopMonthSummaryTypeByCount(
        belongTime: Long,
        timeType: Int,
        offset: Int = 0,
        context: Context
    ): List<StatItem> =
        groupMonthSummaryByType(summariesIn(belongTime, timeType, offset), context)
            .map { (name, items) -> StatItem(items.first().type_id, name, items.size.toDouble()) }
            .sortedByDescending { it.duration }
            .take(TOP_LIST)
}

// Top-level helpers, so the interface has no members beyond those StatisticsBulletDao_Impl forwards.

/** Periods in a trend, the current one last. */
private const val TREND_PERIODS = 7

/** Entries in the duration rankings (the charts have six colours). */
private const val TOP_DURATION = 5

/** Entries in the word-count and count rankings of notes, events and summaries. */
private const val TOP_LIST = 3

private const val DAILY_SUMMARY_TYPE = "daily_summary"

private suspend fun StatisticsBulletDao.trendOf(
    belongTime: Long,
    timeType: Int,
    valueOf: suspend (start: Long, end: Long) -> Double
): List<Double> = (-(TREND_PERIODS - 1)..0).map { offset ->
    val (start, end) = getTimeRange(belongTime, timeType, offset)
    valueOf(start, end)
}

private inline fun rate(items: List<Bullet_item>, predicate: (Bullet_item) -> Boolean): Double =
    if (items.isEmpty()) 0.0 else items.count(predicate).toDouble() / items.size

private suspend fun StatisticsBulletDao.itemsIn(type: Int, belongTime: Long, timeType: Int, offset: Int = 0): List<Bullet_item> {
    val (start, end) = getTimeRange(belongTime, timeType, offset)
    return validBullets(start, end, type)
}

private suspend fun StatisticsBulletDao.finishedItems(type: Int, belongTime: Long, timeType: Int): List<Bullet_item> =
    itemsIn(type, belongTime, timeType).filter { it.is_finish && it.is_quit.toInt() == 0 }

private fun StatisticsBulletDao.durationOf(item: Bullet_item): Double =
    calcDuration(item.add_time, item.finish_time, item.belong_time)

private suspend fun StatisticsBulletDao.summariesIn(belongTime: Long, timeType: Int, offset: Int): List<Month_summary_item> {
    val (start, end) = getTimeRange(belongTime, timeType, offset)
    return filterValidMonthSummaryItems(getMonthSummaryItems(start, end))
}

/** Sums valueOf per collection; items without a collection, or whose collection is gone, are left out. */
private suspend fun StatisticsBulletDao.topByCollection(
    items: List<Bullet_item>,
    limit: Int,
    valueOf: (Bullet_item) -> Double
): List<StatItem> {
    val totals = items.filter { !it.collection_id.isNullOrEmpty() }
        .groupBy { it.collection_id!! }
        .mapValues { (_, group) -> group.sumOf(valueOf) }
    if (totals.isEmpty()) return emptyList()
    val names = getCollections(totals.keys.toList()).associate { it.id to it.name }
    return totals.filterKeys { it in names }
        .map { (id, value) -> StatItem(id, names.getValue(id), value) }
        .sortedByDescending { it.duration }
        .take(limit)
}

/** Sums valueOf per tag; an item with several tags counts for each of them. */
private suspend fun StatisticsBulletDao.topByTag(
    items: List<Bullet_item>,
    limit: Int,
    valueOf: (Bullet_item) -> Double
): List<StatItem> {
    if (items.isEmpty()) return emptyList()
    val byId = items.associateBy { it.id }
    val links = getBulletTagLinks(byId.keys.toList())
    if (links.isEmpty()) return emptyList()
    val totals = links.groupBy { it.tag_id }
        .mapValues { (_, group) -> group.distinctBy { it.bullet_id }.sumOf { valueOf(byId.getValue(it.bullet_id)) } }
    val names = getTags(totals.keys.toList()).associate { it.id to it.name }
    val linkNames = links.associate { it.tag_id to it.tag_name }
    return totals.map { (id, value) -> StatItem(id, names[id] ?: linkNames.getValue(id), value) }
        .sortedByDescending { it.duration }
        .take(limit)
}

/** Local midnight of the day holding t. */
private fun dayOf(t: Long): Long = Calendar.getInstance().apply {
    timeInMillis = t
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

private fun isCjk(ch: Char): Boolean {
    val block = Character.UnicodeBlock.of(ch)
    return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
        block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
        block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
        block == Character.UnicodeBlock.HIRAGANA ||
        block == Character.UnicodeBlock.KATAKANA ||
        block == Character.UnicodeBlock.HANGUL_SYLLABLES
}
