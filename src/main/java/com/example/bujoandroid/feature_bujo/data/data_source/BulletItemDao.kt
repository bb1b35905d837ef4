/*
 * Holds the Room queries on Bullet_item: single-row reads, child and sibling lists, time-bucketed,
 * inbox and widget lists, full-text search, and small flag or order updates. Methods returning
 * BulletFull make Room run extra queries for tags, images, subtasks, collections, parent, children
 * and migrated bullets, which is why most of them carry @Transaction. Flow results re-emit when a
 * table they read changes, PagingSource results are paged and invalidated by Room, and suspend
 * results are one-shot. Most list filters share one time rule: a null startTime selects rows with
 * no belong_time, and otherwise belong_time must lie inclusively between startTime and endTime.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import kotlinx.coroutines.flow.Flow

@Dao
interface BulletItemDao {


    /**
     * REPLACE resolves a primary-key clash by deleting the old row and inserting this one, so
     * every column takes the value held in bulletItem. The transaction makes that
     * delete-plus-insert atomic.
     */
    @Transaction
    // 将插入和更新逻辑封装在事务中，确保数据一致性。
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertBulletItem(bulletItem: Bullet_item)

    /**
     * Room matches the row by the entity's primary key; the other field values are not compared.
     */
    @Delete
    suspend fun deleteBulletItem(bulletItem: Bullet_item)

    /**
     * Returns the number of rows deleted, which is 0 for an unknown id; this statement does not
     * touch link rows in other tables.
     */
    @Query("DELETE FROM Bullet_item WHERE id = :id")
    suspend fun deleteById(id: String): Int

    /**
     * Sets migra_bullet_id on the row with this id. BulletFull.migra of the bullet whose id equals
     * migraBulletId then lists this row.
     */
    @Query("UPDATE Bullet_item SET migra_bullet_id = :migraBulletId WHERE id = :id")
    suspend fun updateMigraBulletIdById(id:String, migraBulletId:String)    // 用于迁移的网子

    /**
     * Returns null when no row has this id; otherwise it returns the row plus every related list,
     * and each list stays empty when nothing matches.
     */
    @Transaction    //确保关联数据（标签、图片）和主 bullet 实体的查询结果 原子一致。
    @Query("SELECT * FROM Bullet_item WHERE id = :bulletId")
    suspend fun getBulletFullById(bulletId: String): BulletFull?      // 用于全部网子数据

    @Transaction    //确保关联数据（标签、图片）和主 bullet 实体的查询结果 原子一致。
    @Query("SELECT * FROM Bullet_item WHERE id = :bulletId")
    suspend fun getBulletItemById(bulletId: String): Bullet_item?       // 用于查询网子本身

    @Transaction    //确保关联数据（标签、图片）和主 bullet 实体的查询结果 原子一致。
    @Query("SELECT * FROM Bullet_item WHERE id = :id")
    fun getBulletByIdFlow(id: String): Flow<BulletFull?>
    /**
     * Same lookup as getBulletFullById; LIMIT 1 stops at the first match, and null comes back for
     * an unknown id.
     */
    @Query("SELECT * FROM Bullet_item WHERE id = :id LIMIT 1")
    suspend fun getBulletById(id: String): BulletFull?
    // 获取子网子（不使用分页，一次性获取子网子）
    // 通过自定义查询获取 ASC 排序结果
    @Transaction
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id = :id
        ORDER BY order_id ASC
    """)
    /**
     * Lists only direct children (father_bullet_id equals id), lowest order_id first;
     * grandchildren show up in each child's son list, not here.
     */
    fun getSonListById(id: String): Flow<List<BulletFull>>

    // 通过自定义查询获取 DESC 排序结果
    @Transaction
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id = :id
        ORDER BY order_id DESC
    """)
    /**
     * Same children as getSonListById, in reverse order_id order.
     */
    fun getListById(id: String): Flow<List<BulletFull>>

    // 通过日月年，判断当前有多少网子
    @Transaction
    @Query("""
        SELECT COUNT(*) FROM Bullet_item 
        WHERE 
            (bullet_type = 1 OR bullet_type = 2)
            AND time_type = :timeType
            AND 
            CASE 
                WHEN :startTime IS NULL THEN belong_time IS NULL
                ELSE belong_time BETWEEN :startTime AND :endTime
            END
    """)
    /**
     * Counts bullet_type 1 and 2 rows for timeType. With startTime null, endTime is ignored and
     * rows with no belong_time are counted. Otherwise BETWEEN is inclusive, so startTime=100,
     * endTime=199 counts belong_time 100 and 199 but not 200. A non-null startTime with a null
     * endTime compares against NULL and counts 0.
     */
    suspend fun getCountByTimeTypeAndBelongTime(
        timeType: Int,
        startTime: Long?,
        endTime: Long?
    ): Int

    // 按类型统计网子数量
    @Query("SELECT COUNT(*) FROM Bullet_item WHERE bullet_type = :type")
    fun getCountByType(type: Int): Flow<Int>

    /**
     * Paged top-level bullets of type 1 or 2 that are not quit, filtered by the shared time rule.
     * The two CASE sort keys switch the direction. With ascending=true the first key is date_time
     * ASC and the second is NULL on every row. With ascending=false the first key is NULL on every
     * row, so the second key, date_time DESC, decides the order.
     */
    @Transaction
    @Query("""
        SELECT *  FROM Bullet_item 
        WHERE 
            father_bullet_id IS NULL
            AND (bullet_type = 1 OR bullet_type = 2)
            AND is_quit = '0'
            AND time_type = :timeType
            AND 
            CASE 
                WHEN :startTime IS NULL THEN belong_time IS NULL
                ELSE belong_time BETWEEN :startTime AND :endTime
            END
        ORDER BY
            CASE WHEN :ascending THEN date_time END ASC,
            CASE WHEN :ascending THEN NULL ELSE date_time END DESC
    """)
    fun getListByTimeTypeAndBelongTimeAndAscending(
        timeType: Int,
        startTime: Long?,
        endTime: Long?,
        ascending: Boolean
    ): PagingSource<Int, BulletFull>

    // 通过自定义查询获取 ASC 排序结果（包含type=3）
    @Transaction
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND time_type = :timeType
        AND 
        CASE 
            WHEN :startTime IS NULL THEN belong_time IS NULL
            ELSE belong_time BETWEEN :startTime AND :endTime
        END
        ORDER BY date_time ASC
    """)
    /**
     * Unlike the paged query, this list takes type 3 in place of type 2 and does not filter on
     * is_quit. The whole list is emitted on each change, oldest date_time first.
     */
    fun getListByTimeTypeAndBelongTimeNoPageAsc(
        timeType: Int,
        startTime: Long?,
        endTime: Long?
    ): Flow<List<BulletFull>>

    // 通过自定义查询获取 DESC 排序结果（包含type=3）
    @Transaction
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND time_type = :timeType
        AND 
        CASE 
            WHEN :startTime IS NULL THEN belong_time IS NULL
            ELSE belong_time BETWEEN :startTime AND :endTime
        END
        ORDER BY date_time DESC
    """)
    /**
     * Same rows as getListByTimeTypeAndBelongTimeNoPageAsc, newest date_time first.
     */
    fun getListByTimeTypeAndBelongTimeNoPageDesc(
        timeType: Int,
        startTime: Long?,
        endTime: Long?
    ): Flow<List<BulletFull>>

    // 用于widget组件定时刷新
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND time_type = :timeType
        AND 
        CASE 
            WHEN :startTime IS NULL THEN belong_time IS NULL
            ELSE belong_time BETWEEN :startTime AND :endTime
        END
        ORDER BY date_time DESC
        LIMIT 1
    """)
    /**
     * Returns only the newest matching row as a plain Bullet_item without relations, or null when
     * nothing matches.
     */
    suspend fun getListByTimeTypeAndBelongTimeNoPageDescFirst(
        timeType: Int,
        startTime: Long?,
        endTime: Long?
    ): Bullet_item?

    // 用于widget组件定时刷新
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND time_type = :timeType
        AND 
        CASE 
            WHEN :startTime IS NULL THEN belong_time IS NULL
            ELSE belong_time BETWEEN :startTime AND :endTime
        END
        ORDER BY date_time ASC
    """)
    /**
     * One-shot plain rows without relations, oldest date_time first; no Flow or relation loading
     * is involved.
     */
    suspend fun getListByTimeTypeAndBelongTimeNoPageAscWidget(
        timeType: Int,
        startTime: Long?,
        endTime: Long?
    ): List<Bullet_item>

    // 用于widget组件定时刷新
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND time_type = :timeType
        AND 
        CASE 
            WHEN :startTime IS NULL THEN belong_time IS NULL
            ELSE belong_time BETWEEN :startTime AND :endTime
        END
        ORDER BY date_time DESC
    """)
    /**
     * Same rows as getListByTimeTypeAndBelongTimeNoPageAscWidget, newest first.
     */
    suspend fun getListByTimeTypeAndBelongTimeNoPageDescWidget(
        timeType: Int,
        startTime: Long?,
        endTime: Long?
    ): List<Bullet_item>


    // 用于widget组件定时刷新(收集箱列表)
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND is_delete = 0
        AND time_type = :timeType
        AND belong_time IS NULL
        ORDER BY date_time ASC
    """)
    /**
     * Inbox rows are those with no belong_time. This query checks is_delete but not is_quit, so
     * quit items are still returned.
     */
    suspend fun getListInboxNoPageAscWidget(
        timeType: Int
    ): List<Bullet_item>

    // 用于widget组件定时刷新(收集箱列表)
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND is_delete = 0
        AND time_type = :timeType
        AND belong_time IS NULL
        ORDER BY date_time DESC
    """)
    /**
     * Descending counterpart of getListInboxNoPageAscWidget.
     */
    suspend fun getListInboxNoPageDescWidget(
        timeType: Int
    ): List<Bullet_item>

    /**
     * Observed inbox list with relations; unlike the widget version, it also hides quit rows.
     */
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND is_quit = '0'
        AND is_delete = '0'
        AND time_type = :timeType
        AND belong_time IS NULL
        ORDER BY date_time ASC
    """)
    fun getListInboxNoPageAsc(
        timeType: Int
    ): Flow<List<BulletFull>>

    // 闪念
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND is_quit = '0'
        AND is_delete = '0'
        AND time_type = :timeType
        AND belong_time IS NULL
        ORDER BY date_time DESC
    """)
    /**
     * Descending counterpart of getListInboxNoPageAsc.
     */
    fun getListInboxNoPageDesc(
        timeType: Int
    ): Flow<List<BulletFull>>

    // 获取父网子的网子
    @Transaction
    @Query("SELECT * FROM Bullet_item WHERE id = :bulletId")
    fun getFather(bulletId: String): Flow<List<Bullet_item>>

    // 获取子网子网子
    @Transaction
    @Query("SELECT * FROM Bullet_item WHERE father_bullet_id = :bulletId")
    fun getSon(bulletId: String): Flow<List<Bullet_item>>


    /**
     * A bullet matches if its own row in bullet_fts matches, or if any of its subtasks, tags or
     * small images match in bullet_fts_combined. Joining the IN tests with OR returns each bullet
     * once, even when several parts match. text goes straight to MATCH, so it is read as an FTS
     * query expression rather than a literal substring.
     */
    @Transaction
    @Query("""
        SELECT * FROM bullet_item 
        WHERE 
        id IN (
                SELECT bullet_id FROM bullet_task_link 
                WHERE 
                id IN (SELECT task_link_id FROM bullet_fts_combined WHERE bullet_fts_combined MATCH :text)
                )
        OR
        id IN (
                SELECT bullet_id FROM Bullet_tag_link 
                WHERE 
                tag_id IN (SELECT tag_id FROM bullet_fts_combined WHERE bullet_fts_combined MATCH :text)
                )
        OR
        id IN (
                SELECT bullet_id FROM Bullet_img_link 
                WHERE 
                id IN (SELECT img_link_id FROM bullet_fts_combined WHERE bullet_fts_combined MATCH :text)
                )
        OR
        id IN (
                SELECT id FROM bullet_fts WHERE bullet_fts MATCH :text
                )
        ORDER BY date_time DESC
    """)
    fun searchByText(text: String): Flow<List<BulletFull>>

    /**
     * Sets one column by id; no row changes when the id is unknown.
     */
    @Query("UPDATE Bullet_item SET is_top_new = :isTopNew WHERE id = :id")
    suspend fun updateIsTopNew(id: String, isTopNew: Int)

    /**
     * Writes is_quit for a single bullet; the list queries that filter on is_quit = '0' then drop
     * it.
     */
    @Query("UPDATE Bullet_item SET is_quit = :isQuit WHERE id = :id")
    suspend fun updateQuit(id: String, isQuit: Int)

    // 获取下一个子项目
    @Transaction
    @Query("""
        SELECT * FROM Bullet_item
        WHERE order_id > (SELECT order_id FROM Bullet_item WHERE id = :prevId)
          AND father_bullet_id = (SELECT father_bullet_id FROM Bullet_item WHERE id = :prevId)
        ORDER BY order_id ASC
    """)
    /**
     * Returns the later siblings of prevId by order_id. The parent test uses =, so when prevId has
     * a NULL father_bullet_id or does not exist, nothing matches and the list is empty.
     */
    suspend fun getNextBullets(
        prevId: String
    ): List<BulletFull>

    // 综合查询方法
    @Transaction
    @Query("""
        SELECT b.* FROM Bullet_item b
        INNER JOIN collection_table ct ON b.id = ct.bullet_id
        WHERE b.bullet_type = :type
        AND b.is_finish = :isFinish
        AND b.time_type = :timeType
        AND (
            (:startTime IS NULL AND :endTime IS NULL AND b.belong_time IS NULL) OR
            (:startTime IS NOT NULL AND b.belong_time BETWEEN :startTime AND :endTime)
        )
        AND ct.coll_id = :collId
        ORDER BY b.order_id ASC
        LIMIT :limit OFFSET :offset
    """)
    /**
     * Lists the bullets of one collection, filtered by type, finish state and timeType. Both times
     * null selects undated rows, and a non-null startTime selects the inclusive range. startTime
     * null with endTime set matches nothing. Paging uses LIMIT/OFFSET, so offset=20, limit=10
     * returns rows 21 to 30 by order_id. A bullet linked twice to collId appears twice.
     */
    fun getCollListFlowAsc(
        isFinish: Boolean,
        type: Int,
        timeType: Int,
        startTime: Long?,
        endTime: Long?,
        collId: String,
        offset: Int,
        limit: Int
    ): Flow<List<BulletFull>>

    @Transaction
    @Query("""
        SELECT b.* FROM Bullet_item b
        INNER JOIN collection_table ct ON b.id = ct.bullet_id
        WHERE b.bullet_type = :type
        AND b.is_finish = :isFinish
        AND b.time_type = :timeType
        AND (
            (:startTime IS NULL AND :endTime IS NULL AND b.belong_time IS NULL) OR
            (:startTime IS NOT NULL AND b.belong_time BETWEEN :startTime AND :endTime)
        )
        AND ct.coll_id = :collId
        ORDER BY b.order_id DESC
        LIMIT :limit OFFSET :offset
    """)
    /**
     * Same filter as getCollListFlowAsc with the highest order_id first, so offset counts from the
     * other end.
     */
    fun getCollListFlowDesc(
        isFinish: Boolean,
        type: Int,
        timeType: Int,
        startTime: Long?,
        endTime: Long?,
        collId: String,
        offset: Int,
        limit: Int
    ): Flow<List<BulletFull>>

    @Transaction
    @Query("""
        SELECT b.* FROM Bullet_item b
        INNER JOIN Bullet_tag_link tl ON b.id = tl.bullet_id
        WHERE b.bullet_type = :type
        AND b.is_finish = :isFinish
        AND b.time_type = :timeType
        AND (
            (:startTime IS NULL AND :endTime IS NULL AND b.belong_time IS NULL) OR
            (:startTime IS NOT NULL AND b.belong_time BETWEEN :startTime AND :endTime)
        )
        AND tl.tag_id = :tagId
        ORDER BY b.order_id ASC
        LIMIT :limit OFFSET :offset
    """)
    /**
     * Tag version of getCollListFlowAsc: the inner join on Bullet_tag_link keeps only bullets
     * linked to tagId.
     */
    fun getTagListFlowAsc(
        isFinish: Boolean,
        type: Int,
        timeType: Int,
        startTime: Long?,
        endTime: Long?,
        tagId: String,
        offset: Int,
        limit: Int
    ): Flow<List<BulletFull>>

    @Transaction
    @Query("""
        SELECT b.* FROM Bullet_item b
        INNER JOIN Bullet_tag_link tl ON b.id = tl.bullet_id
        WHERE b.bullet_type = :type
        AND b.is_finish = :isFinish
        AND b.time_type = :timeType
        AND (
            (:startTime IS NULL AND :endTime IS NULL AND b.belong_time IS NULL) OR
            (:startTime IS NOT NULL AND b.belong_time BETWEEN :startTime AND :endTime)
        )
        AND tl.tag_id = :tagId
        ORDER BY b.order_id DESC
        LIMIT :limit OFFSET :offset
    """)
    /**
     * Descending counterpart of getTagListFlowAsc.
     */
    fun getTagListFlowDesc(
        isFinish: Boolean,
        type: Int,
        timeType: Int,
        startTime: Long?,
        endTime: Long?,
        tagId: String,
        offset: Int,
        limit: Int
    ): Flow<List<BulletFull>>

    // 专门用于无合集的查询
    @Transaction
    @Query("""
        SELECT * FROM Bullet_item
        WHERE bullet_type = :type
        AND is_finish = :isFinish
        AND time_type = :timeType
        AND is_quit = '0'
        AND father_bullet_id IS NULL
        AND (
            (:startTime IS NULL AND :endTime IS NULL AND belong_time IS NULL) OR
            (:startTime IS NOT NULL AND belong_time BETWEEN :startTime AND :endTime)
        )
        AND id NOT IN (
            SELECT bullet_id FROM collection_table
        )
        ORDER BY order_id ASC, last_edit_time ASC
        LIMIT :limit OFFSET :offset
    """)
    /**
     * Top-level, non-quit bullets that belong to no collection at all. Rows with equal order_id
     * are ordered by last_edit_time in the same direction.
     */
    fun getTypeListFlowAsc(
        isFinish: Boolean,
        type: Int,
        timeType: Int,
        startTime: Long?,
        endTime: Long?,
        offset: Int,
        limit: Int
    ): Flow<List<BulletFull>>

    @Transaction
    @Query("""
        SELECT * FROM Bullet_item
        WHERE bullet_type = :type
        AND is_finish = :isFinish
        AND time_type = :timeType
        AND is_quit = '0'
        AND father_bullet_id IS NULL
        AND (
            (:startTime IS NULL AND :endTime IS NULL AND belong_time IS NULL) OR
            (:startTime IS NOT NULL AND belong_time BETWEEN :startTime AND :endTime)
        )
        AND id NOT IN (
            SELECT bullet_id FROM collection_table
        )
        ORDER BY order_id DESC, last_edit_time DESC
        LIMIT :limit OFFSET :offset
    """)
    /**
     * Descending counterpart of getTypeListFlowAsc, on both sort keys.
     */
    fun getTypeListFlowDesc(
        isFinish: Boolean,
        type: Int,
        timeType: Int,
        startTime: Long?,
        endTime: Long?,
        offset: Int,
        limit: Int
    ): Flow<List<BulletFull>>

    @Transaction
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND bullet_type = :type
        AND is_quit = '0'
        AND is_finish = :isFinish
        AND time_type = :timeType
        AND 
        (CASE WHEN :startTime IS NULL AND :endTime IS NULL THEN belong_time IS NULL
        ELSE belong_time BETWEEN :startTime AND :endTime END)
        AND id NOT IN (
            SELECT bullet_id FROM collection_table
        )
        ORDER BY idx_order_date_type ASC
    """)
    /**
     * Paged version of the no-collection list, sorted by idx_order_date_type. If exactly one of
     * startTime and endTime is null, the ELSE branch compares with NULL and returns no rows.
     */
    fun getTypeListPagingAsc(
        isFinish: Boolean,
        type: Int,
        timeType: Int,
        startTime: Long?,
        endTime: Long?,
    ): PagingSource<Int, Bullet_item>

    @Transaction
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND bullet_type = :type
        AND is_quit = '0'
        AND is_delete = '0'
        AND is_finish = :isFinish
        AND time_type = :timeType
        AND 
        (CASE WHEN :startTime IS NULL AND :endTime IS NULL THEN belong_time IS NULL
        ELSE belong_time BETWEEN :startTime AND :endTime END)
        AND id NOT IN (
            SELECT bullet_id FROM collection_table
        )
        ORDER BY idx_order_date_type DESC
    """)
    /**
     * Descending counterpart of getTypeListPagingAsc that also excludes rows with is_delete set.
     */
    fun getTypeListPagingDesc(
        isFinish: Boolean,
        type: Int,
        timeType: Int,
        startTime: Long?,
        endTime: Long?,
    ): PagingSource<Int, Bullet_item>


    // 专门用于没有标签的网子的查询
    @Query("""
        SELECT * FROM Bullet_item
        WHERE bullet_type = :type
        AND is_finish = :isFinish
        AND time_type = :timeType
        AND is_quit = '0'
        AND father_bullet_id IS NULL
        AND (
            (:startTime IS NULL AND :endTime IS NULL AND belong_time IS NULL) OR
            (:startTime IS NOT NULL AND belong_time BETWEEN :startTime AND :endTime)
        )
        AND id NOT IN (
                SELECT bullet_id FROM Bullet_tag_link
            )
        ORDER BY order_id ASC, last_edit_time ASC
        LIMIT :limit OFFSET :offset
    """)
    /**
     * Top-level, non-quit bullets with no tag link, paged by LIMIT/OFFSET in order_id then
     * last_edit_time order.
     */
    fun getNoTagCollListFlowAsc(
        isFinish: Boolean,
        type: Int,
        timeType: Int,
        startTime: Long?,
        endTime: Long?,
        offset: Int,
        limit: Int
    ): Flow<List<BulletFull>>

    @Query("""
        SELECT * FROM Bullet_item
        WHERE bullet_type = :type
        AND is_finish = :isFinish
        AND time_type = :timeType
        AND is_quit = '0'
        AND father_bullet_id IS NULL
        AND (
            (:startTime IS NULL AND :endTime IS NULL AND belong_time IS NULL) OR
            (:startTime IS NOT NULL AND belong_time BETWEEN :startTime AND :endTime)
        )
        AND id NOT IN (
                SELECT bullet_id FROM Bullet_tag_link
            )
        ORDER BY order_id DESC, last_edit_time DESC
        LIMIT :limit OFFSET :offset
    """)
    /**
     * Descending counterpart of getNoTagCollListFlowAsc.
     */
    fun getNoTagCollListFlowDesc(
        isFinish: Boolean,
        type: Int,
        timeType: Int,
        startTime: Long?,
        endTime: Long?,
        offset: Int,
        limit: Int
    ): Flow<List<BulletFull>>

    // 不分页，获取所有数据（包含type=3的收集箱网子）
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND (
            (:startTime IS NULL AND :endTime IS NULL AND belong_time IS NULL) OR
            (:startTime IS NOT NULL AND belong_time BETWEEN :startTime AND :endTime)
        )
        ORDER BY date_time ASC
    """)
    /**
     * Has no time_type or quit filter: it returns every top-level type 1 or 3 bullet in the range,
     * oldest first.
     */
    fun getWeekGridListAsc(
        startTime: Long?,
        endTime: Long?
    ): Flow<List<Bullet_item>>

    // 不分页，获取所有数据（包含type=3的收集箱网子）
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND (
            (:startTime IS NULL AND :endTime IS NULL AND belong_time IS NULL) OR
            (:startTime IS NOT NULL AND belong_time BETWEEN :startTime AND :endTime)
        )
        ORDER BY date_time DESC
    """)
    /**
     * Descending counterpart of getWeekGridListAsc.
     */
    fun getWeekGridListDesc(
        startTime: Long?,
        endTime: Long?
    ): Flow<List<Bullet_item>>

    // 不分页，获取所有数据（包含type=3的收集箱网子）
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND (
            (:startTime IS NULL AND :endTime IS NULL AND belong_time IS NULL) OR
            (:startTime IS NOT NULL AND belong_time BETWEEN :startTime AND :endTime)
        )
        ORDER BY date_time ASC
    """)
    /**
     * Same SQL as getWeekGridListAsc; only the range the caller passes differs.
     */
    fun getYearGridListAsc(
        startTime: Long?,
        endTime: Long?
    ): Flow<List<Bullet_item>>

    // 不分页，获取所有数据（包含type=3的收集箱网子）
    @Query("""
        SELECT * FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND (bullet_type = 1 OR bullet_type = 3)
        AND (
            (:startTime IS NULL AND :endTime IS NULL AND belong_time IS NULL) OR
            (:startTime IS NOT NULL AND belong_time BETWEEN :startTime AND :endTime)
        )
        ORDER BY date_time DESC
    """)
    /**
     * Same SQL as getWeekGridListDesc.
     */
    fun getYearGridListDesc(
        startTime: Long?,
        endTime: Long?
    ): Flow<List<Bullet_item>>

    /**
     * order_id is bound from a Short, so the stored position cannot exceed 32767.
     */
    @Query("UPDATE Bullet_item SET order_id = :order WHERE id = :id")
    suspend fun updateOrder(id: String, order: Short)

    /**
     * Writes the finish flag and finish_time in one statement; Room binds the Boolean as 1 or 0.
     */
    @Query("UPDATE Bullet_item SET is_finish = :isFinish, finish_time = :finishTime WHERE id = :id")
    suspend fun updateIsFinish(isFinish: Boolean, finishTime: Long, id:String)

    // 日视图用来统计逾期网子
    @Transaction
    @Query("""
        SELECT *  FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND is_quit = '0'
        AND is_finish = '0'
        AND is_delete = '0'
        AND time_type = :timeType
        AND belong_time < :startTime
        ORDER BY bullet_type DESC, date_time DESC
    """)
    /**
     * Overdue list: unfinished, non-quit, non-deleted top-level rows dated before startTime. A
     * null startTime makes the comparison NULL, so the list is empty, and rows with no belong_time
     * never qualify. bullet_type DESC puts higher type values first.
     */
    fun getPassListByTimeTypeAndBelongTimeFlow(
        timeType: Int, startTime: Long?
    ): Flow<List<BulletFull>>

    // 日视图用来统计逾期网子
    @Transaction
    @Query("""
        SELECT COUNT(*)  FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND is_quit = '0'
        AND is_finish = '0'
        AND is_delete = '0'
        AND time_type = :timeType
        AND belong_time < :startTime
    """)
    /**
     * Counts the same rows as getPassListByTimeTypeAndBelongTimeFlow; with a null startTime it
     * emits 0.
     */
    fun getPassCountByTimeTypeAndBelongTimeFlow(
        timeType: Int, startTime: Long?
    ): Flow<Int>

    // 选择父网子（按时间范围）
    @Transaction
    @Query("""
        SELECT *  FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND is_quit = '0'
        AND is_finish = '0'
        AND is_delete = '0'
        AND time_type = :timeType
        AND (:startTime IS NULL OR belong_time < :endTime) AND 
        CASE 
            WHEN :startTime IS NULL THEN belong_time IS NULL
            ELSE belong_time BETWEEN :startTime AND :endTime
        END
        ORDER BY bullet_type DESC, date_time ASC
    """)
    /**
     * Lists parent candidates, which are open top-level rows. With a non-null startTime, the extra
     * belong_time < endTime test drops the upper bound, so startTime=100, endTime=200 accepts 100
     * through 199. A null startTime returns undated rows.
     */
    fun chooseFatherList1(
        timeType: Int, startTime: Long?, endTime: Long?
    ): Flow<MutableList<Bullet_item>>

    // 搜索bar
    @Transaction
    @Query("""
        SELECT *  FROM Bullet_item 
        WHERE father_bullet_id IS NULL
        AND is_quit = '0'
        AND is_finish = '0'
        AND bullet_type != '2'
        AND (
            content LIKE '%' || :keyword || '%' OR 
            description LIKE '%' || :keyword || '%'
            )
        ORDER BY bullet_type DESC, date_time ASC
    """)
    /**
     * Keyword search over content and description, excluding type 2 rows. LIKE is case-insensitive
     * for ASCII in SQLite, and % and _ in keyword act as wildcards. An empty keyword matches every
     * row whose content or description is non-NULL.
     */
    fun chooseFatherList2(
        keyword: String
    ): Flow<MutableList<Bullet_item>>

    /**
     * REPLACE inserts items whose primary key is new and overwrites those already stored, all in
     * one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAll(items: List<Bullet_item>)

    /**
     * Same result as getBulletFullById.
     */
    @Transaction
    @Query("SELECT * FROM Bullet_item WHERE id = :id")
    suspend fun getBulletFull(id: String): BulletFull?
}
