/*
 * Runs each DAO family against a fresh bujo_db from DbFactory. It covers home-list ordering,
 * paging, search and overdue queries, tag and collection parent moves, change-log pruning and
 * sync-state upserts, summaries with their images, and statistics by tag and collection. Each test
 * resets the cached database before opening it, so no rows carry over from an earlier test. Each
 * test builds its rows at whole-hour offsets from day. The assertions check both which rows a
 * query returns and the order they come in.
 */
package com.example.bujoandroid.data

import androidx.paging.PagingSource
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import com.example.bujoandroid.feature_bujo.data.model.Collection_item
import com.example.bujoandroid.feature_bujo.data.model.DeviceSyncState
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.feature_bujo.data.model.SyncState
import com.example.bujoandroid.feature_bujo.data.model.Tag_item
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

/**
 * The DAO families that the screens, sync and statistics rest on, through DbFactory's database:
 * each query's SQL must run against the schema BujoDatabase_Impl creates and select what its
 * callers expect.
 */
@RunWith(RobolectricTestRunner::class)
class DaoFamiliesTest {
    /**
     * Reopened before each test; every query in that test goes through this instance.
     */
    private lateinit var db: BujoDatabase
    /**
     * One hour in milliseconds. Rows are placed at day plus or minus whole hours.
     */
    private val hour = 3_600_000L

    /** 10 March 2026, local midnight. */
    private val day = Calendar.getInstance().apply { clear(); set(2026, Calendar.MARCH, 10) }.timeInMillis

    @Before
    fun open() {
        // The reset must come before get, or get would hand back the database cached by an earlier
        // test.
        FreshDatabase.reset()
        db = DbFactory.get(RuntimeEnvironment.getApplication())
    }

    /**
     * Builds a Bullet_item that exposes only the values the queries filter or sort on. belong is
     * passed in two positions, and the remaining constructor arguments are fixed.
     */
    private fun bullet(
        id: String, belong: Long, action: Long = belong, timeType: Int = 1, top: Int = 0,
        finish: Boolean = false, collection: String? = null, migratedTo: String = ""
    ) = Bullet_item(id, 1, "title $id", null, null, timeType.toShort(), belong, belong, action, null, null,
        collection, false, false, finish, 0, 0, 0, 0.0, 0.0, 0, 1, migratedTo, false, top.toShort(), false, "", 0, 0)

    @Test
    fun homeListPagingSearchAndOverdueQueries() = runBlocking {
        val dao = db.bulletItemDao()
        // a, b and top fall on 10 March. tomorrow is 25 hours later, late and lateDone are two
        // days earlier, and moved is one day earlier and migrated to a.
        listOf(
            bullet("a", day + 9 * hour, action = 100), bullet("b", day + 10 * hour, action = 50),
            bullet("top", day + 11 * hour, action = 200, top = 1), bullet("tomorrow", day + 25 * hour),
            bullet("late", day - 48 * hour), bullet("lateDone", day - 48 * hour, finish = true),
            bullet("moved", day - 24 * hour, migratedTo = "a"),
        ).forEach { dao.upsertBulletItem(it) }
        // Sub-task t1 belongs to bullet b, and the text search below must reach b through it.
        db.bulletTaskLinkDao().insertAll(listOf(Bullet_task_link("t1", "b", 0, "buy stamps", 1, 1, 1, 0, "", "", 0, 0)))

        // Home's day list: the half-open day, pinned first, then by action time.
        assertEquals(listOf("top", "b", "a"),
            dao.getListByTimeTypeAndBelongTimeNoPageAsc(1, day, day + 24 * hour).first().map { it.bullet.id })
        // Loads a first page of two rows. It keeps the same pinned-first order and reports the one
        // remaining row, a, as itemsAfter.
        val page = dao.getTypeListPagingAsc(true, 1, 1, day, day + 24 * hour)
            .load(PagingSource.LoadParams.Refresh(null, 2, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("top", "b"), page.data.map { it.id })
        assertEquals(1, page.itemsAfter)
        // Search finds a bullet by its sub-task; an empty text finds nothing.
        assertEquals(listOf("b"), dao.searchByText("stamps").first().map { it.bullet.id })
        assertEquals(emptyList<String>(), dao.searchByText("").first().map { it.bullet.id })
        // Overdue: unfinished, unmigrated tasks before the day.
        assertEquals(listOf("late"), dao.getPassListByTimeTypeAndBelongTimeFlow(1, day).first().map { it.bullet.id })
        // Given a, it returns moved, the bullet whose migrated-to id is a.
        assertEquals(listOf("moved"), dao.getNextBullets("a").map { it.bullet.id })
    }

    @Test
    fun tagAndCollectionTreesNeverLoop() = runBlocking {
        val tags = db.tagItemDao()
        listOf(Tag_item("t1", "work", "", "#", 0, 1, 1, 2), Tag_item("t2", "meetings", "t1", "#", 0, 1, 1, 1),
            Tag_item("t3", "standups", "t2", "#", 0, 1, 1, 3)).forEach { tags.upsertTagItem(it) }
        // Moving a tag under its own grandchild lifts that grandchild to the tag's old place.
        tags.editFatherIdById("t1", "t3")
        // t1 was the root, t2 its child and t3 the grandchild. Moving t1 under t3 would close a
        // loop, so t3 takes t1's former empty parent and t2 stays under t1.
        assertEquals(mapOf("t1" to "t3", "t2" to "t1", "t3" to ""),
            tags.getAllTagItems().first().associate { it.id to it.father_id })
        // The expected order t2, t1, t3 matches the ascending last constructor argument (1, 2, 3),
        // not the insertion order.
        assertEquals(listOf("t2", "t1", "t3"), tags.getAllTagItems().first().map { it.id })

        val colls = db.collectionItemDao()
        listOf(Collection_item("c1", "home", "#fff", "", "📁", 0, 1, 1, 1),
            Collection_item("c2", "garden", "#fff", "c1", "📁", 0, 1, 1, 2)).forEach { colls.upsertCollectionItem(it) }
        // c2 is c1's direct child, so the same rule lifts c2 to c1's empty parent.
        colls.editFatherIdById("c1", "c2")
        assertEquals(mapOf("c1" to "c2", "c2" to ""), colls.getAllItems().first().associate { it.id to it.father_id })
        // A null parent is stored as the empty string, not as NULL.
        colls.editFatherIdById("c1", null)
        assertEquals("", colls.getItemById("c1")!!.father_id)
    }

    @Test
    fun changeLogAndSyncStateQueries() = runBlocking {
        val logs = db.changeLogDao()
        logs.upsertAllLog(listOf(
            ChangeLog("l1", "me", "upsert", "Bullet_item", "a", null, 100),
            ChangeLog("l2", "tablet", "upsert", "Bullet_item", "b", null, 300),
            ChangeLog("l3", "tablet", "delete", "Bullet_item", "c", "1", 0),
            ChangeLog("l4", "me", "update", "Tag_item", "t", "{}", 200),
        ))
        // l2 holds the largest last value, 300.
        assertEquals("l2", logs.getLatest()!!.id)
        // Other devices' logs go, except the ones stamped 0.
        assertEquals(1, logs.deleteExceptDevice("me"))
        // The previous call removed only l2, because l3 is also from tablet but stamped 0. Here l1
        // at 100 and l3 at 0 fall before 150, which leaves only l4 at 200.
        assertEquals(2, logs.deleteLogsBefore(150))
        assertEquals(listOf("l4"), logs.getAllLogs().map { it.id })
        logs.deleteLogsByIds(listOf("l4"))
        // The first value of the count flow already reflects the delete.
        assertEquals(0, logs.observeItemCount().first())

        db.deviceSyncStateDao().upsertDeviceSync(DeviceSyncState("tablet", 10, 20))
        db.deviceSyncStateDao().updateLastLogTime("tablet", 25)
        db.deviceSyncStateDao().updateLastSyncTime("tablet", 15)
        // The two updates show the order of the values: the sync time 15 lands second and the log
        // time 25 lands third.
        assertEquals(DeviceSyncState("tablet", 15, 25), db.deviceSyncStateDao().get("tablet"))
        db.syncStateDao().insert(SyncState("me", 1, 2))
        // A second insert with the same id replaces the first row rather than failing.
        db.syncStateDao().insert(SyncState("me", 3, 4))
        assertEquals(SyncState("me", 3, 4), db.syncStateDao().get("me"))
    }

    @Test
    fun summariesByCategoryAndPeriodWithTheirImages() = runBlocking {
        db.monthSummaryTypeListDao().updateAll(listOf(
            Month_summary_type_list("cat-1", 1, 1, "Gratitude"), Month_summary_type_list("cat-2", 1, 2, "Health")))
        val items = db.monthSummaryItemDao()
        listOf(
            Month_summary_item("s1", "first", day + hour, 2, false, "a sunny walk", null, null, "cat-1"),
            Month_summary_item("s2", "second", day + 2 * hour, 1, false, "", null, null, "cat-1"),
            Month_summary_item("s3", "other", day + hour, 3, false, "", null, null, "cat-2"),
            Month_summary_item("s4", "later", day + 48 * hour, 4, false, "", null, null, "cat-1"),
        ).forEach { items.upsertMonthSummaryItem(it) }
        // A summary's images are stored with the summary id as bullet_id.
        db.bulletImgLinkDao().upsertBulletImgLink(Bullet_img_link("img", "s1", byteArrayOf(), 1, 1, "small/img.jpg"))

        // cat-2 is listed before cat-1, the reverse of their third values 1 and 2.
        assertEquals(listOf("cat-2", "cat-1"), db.monthSummaryTypeListDao().getAllList().first().map { it.id })
        // Only cat-1 rows inside the half-open day are returned: s1 and s2. s3 is in another
        // category and s4 is two days later.
        val week = items.getItemListByBelongTime(day, day + 24 * hour, "cat-1").first()
        // s2 comes before s1 even though it is an hour later, which matches their fourth values 1
        // and 2.
        assertEquals(listOf("s2", "s1"), week.map { it.summary.id })
        // week[1] is s1, whose image row carries the summary id as bullet_id.
        assertEquals(listOf("small/img.jpg"), week[1].images.map { it.img_small_path })
        assertEquals(2, items.getItemCountByBelongTime(day, day + 24 * hour, "cat-1"))
        // Without a category, all three rows of the day come back. The list is sorted because this
        // query's order is not asserted.
        assertEquals(listOf("s1", "s2", "s3"), items.getItemListByBelongTimeNoFullWidget(day, day + 24 * hour).map { it.id }.sorted())
        // The text "sunny" matches s1, which comes back with its category names.
        assertEquals(listOf("Gratitude"), items.searchByText("sunny").first().flatMap { f -> f.types.map { it.name } })
    }

    @Test
    fun statisticsCountTheDaysTasksByTagAndCollection() = runBlocking {
        // yesterday falls before the day. c points at a collection id that has no row. moved is
        // migrated.
        listOf(
            bullet("a", day + hour, finish = true, collection = "c1"), bullet("b", day + 2 * hour, collection = "c1"),
            bullet("c", day + 3 * hour, collection = "gone"), bullet("moved", day + 4 * hour, migratedTo = "x"),
            bullet("yesterday", day - hour, collection = "c1"),
        ).forEach { db.bulletItemDao().upsertBulletItem(it) }
        db.collectionItemDao().upsertCollectionItem(Collection_item("c1", "home", "#fff", "", "📁", 0, 1, 1, 1))
        db.tagItemDao().upsertTagItem(Tag_item("t1", "work", "", "#", 0, 1, 1, 1))
        db.bulletTagLinkDao().insertAll(listOf(
            Bullet_tag_link("l1", "a", "t1", "work", "#", 1), Bullet_tag_link("l2", "b", "t1", "work", "#", 1),
            Bullet_tag_link("l3", "c", "t9", "old name", "#", 1)))

        val stats = db.statisticsBulletDao()
        assertEquals(3, stats.getCountByBelongTimeTimeTypeAndType(1, day + hour, 1))
        // Tag counts use the link rows' own names, so l3's tag t9, which has no Tag_item, still
        // counts as "old name".
        assertEquals(listOf("work" to 2.0, "old name" to 1.0),
            stats.getTopTagCount(1, day + hour, 1).map { it.name to it.duration })
        // Collection counts need an existing collection row. c's collection, gone, has none and
        // does not appear, which leaves a and b under home.
        assertEquals(listOf("home" to 2.0), stats.getTopCollectionCount(1, day + hour, 1).map { it.name to it.duration })
        // One quarter matches one finished bullet, a, among the four placed on the day.
        assertEquals(1.0 / 4, stats.getFinishRateTrend(1, day + hour, 1).last(), 1e-9)
    }
}
