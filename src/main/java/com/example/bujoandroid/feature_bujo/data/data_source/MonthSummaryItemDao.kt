package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Transaction
import androidx.room.Upsert
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import kotlinx.coroutines.flow.Flow

@Dao
interface MonthSummaryItemDao {
    @Upsert
    suspend fun upsertMonthSummaryItem(monthSummaryItem: Month_summary_item)

    /**
     * Filters on type_id (the built-in "daily_summary" type has no type row). BETWEEN includes both
     * bounds, and a null bound matches no rows. Images load in the same transaction.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM Month_summary_item WHERE type_id = :typeId AND belong_time BETWEEN :startTime AND :endTime ORDER BY add_time")
    fun getItemListByBelongTime(startTime: Long?, endTime: Long?, typeId: String): Flow<List<SummaryFull>>

    /**
     * Same filter, but returns plain items without images.
     */
    @Query("SELECT * FROM Month_summary_item WHERE type_id = :typeId AND belong_time BETWEEN :startTime AND :endTime ORDER BY add_time")
    fun getItemListByBelongTimeNoFull(startTime: Long?, endTime: Long?, typeId: String): Flow<List<Month_summary_item>>

    @Query("SELECT * FROM Month_summary_item WHERE type_id = :typeId AND belong_time BETWEEN :startTime AND :endTime ORDER BY add_time")
    suspend fun getListByBelongTime(startTime: Long?, endTime: Long?, typeId: String): List<Month_summary_item>

    /**
     * Covers all types with no join, inside the inclusive belong_time range.
     */
    @Query("SELECT * FROM Month_summary_item WHERE belong_time BETWEEN :startTime AND :endTime ORDER BY add_time")
    suspend fun getItemListByBelongTimeNoFullWidget(startTime: Long?, endTime: Long?): List<Month_summary_item>

    /**
     * Counts under the same filter as getItemListByBelongTime.
     */
    @Query("SELECT COUNT(id) FROM Month_summary_item WHERE type_id = :typeId AND belong_time BETWEEN :startTime AND :endTime")
    suspend fun getItemCountByBelongTime(startTime: Long?, endTime: Long?, typeId: String): Int

    @Query("DELETE FROM Month_summary_item WHERE id = :id")
    suspend fun deleteById(id: String): Int

    /**
     * Matches typeId against type_id, like the reads above.
     */
    @Query("DELETE FROM Month_summary_item WHERE belong_time BETWEEN :startTime AND :endTime AND type_id = :typeId")
    suspend fun deleteItemsByBelongTime(startTime: Long?, endTime: Long?, typeId: String): Int

    /**
     * Substring match on the title or the plain-text description. In SQLite, LIKE ignores case
     * only for ASCII, and % or _ inside text act as wildcards.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM Month_summary_item WHERE (title LIKE '%' || :text || '%' OR `desc` LIKE '%' || :text || '%') ORDER BY add_time")
    fun searchByText(text: String): Flow<List<SummaryWithType>>

    /**
     * Null when no item has this id.
     */
    @Query("SELECT * FROM Month_summary_item WHERE id= :summaryId")
    suspend fun getItemById(summaryId: String): SummaryFull?
}
