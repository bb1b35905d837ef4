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
     * Filters on the type's name via the join, not on type_id. BETWEEN includes both bounds, and a
     * null bound matches no rows. Images load in the same transaction.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT summary_item.id AS id,summary_item.text AS text,summary_item.type_id AS type_id,summary_item.belong_time AS belong_time,summary_item.created_time AS created_time, summary_item.sort AS sort FROM summary_item JOIN summary_type_list ON summary_item.type_id = summary_type_list.id WHERE summary_type_list.name = :typeId AND belong_time BETWEEN :startTime AND :endTime ORDER BY summary_item.sort")
    fun getItemListByBelongTime(startTime: Long?, endTime: Long?, typeId: String): Flow<List<SummaryFull>>

    /**
     * Same filter, but returns plain items without images.
     */
    @Query("SELECT summary_item.id AS id,summary_item.text AS text,summary_item.type_id AS type_id,summary_item.belong_time AS belong_time,summary_item.created_time AS created_time, summary_item.sort AS sort FROM summary_item JOIN summary_type_list ON summary_item.type_id = summary_type_list.id WHERE summary_type_list.name = :typeId AND belong_time BETWEEN :startTime AND :endTime ORDER BY summary_item.sort")
    fun getItemListByBelongTimeNoFull(startTime: Long?, endTime: Long?, typeId: String): Flow<List<Month_summary_item>>

    @Query("SELECT summary_item.id AS id,summary_item.text AS text,summary_item.type_id AS type_id,summary_item.belong_time AS belong_time,summary_item.created_time AS created_time, summary_item.sort AS sort FROM summary_item JOIN summary_type_list ON summary_item.type_id = summary_type_list.id WHERE summary_type_list.name = :typeId AND belong_time BETWEEN :startTime AND :endTime ORDER BY summary_item.sort")
    suspend fun getListByBelongTime(startTime: Long?, endTime: Long?, typeId: String): List<Month_summary_item>

    /**
     * Covers all types with no join, inside the inclusive belong_time range.
     */
    @Query("SELECT summary_item.id AS id,summary_item.text AS text,summary_item.type_id AS type_id,summary_item.belong_time AS belong_time,summary_item.created_time AS created_time, summary_item.sort AS sort FROM summary_item WHERE belong_time BETWEEN :startTime AND :endTime ORDER BY summary_item.sort")
    suspend fun getItemListByBelongTimeNoFullWidget(startTime: Long?, endTime: Long?): List<Month_summary_item>

    /**
     * Counts under the same filter as getItemListByBelongTime.
     */
    @Query("SELECT COUNT(summary_item.id) FROM summary_item JOIN summary_type_list ON summary_item.type_id = summary_type_list.id WHERE summary_type_list.name = :typeId AND belong_time BETWEEN :startTime AND :endTime ORDER BY summary_item.sort")
    suspend fun getItemCountByBelongTime(startTime: Long?, endTime: Long?, typeId: String): Int

    @Query("DELETE FROM summary_item WHERE id = :id")
    suspend fun deleteById(id: String): Int

    /**
     * Matches typeId against summary_item.type_id, not against the type name used by the reads
     * above.
     */
    @Query("DELETE FROM summary_item WHERE belong_time BETWEEN :startTime AND :endTime AND type_id = :typeId")
    suspend fun deleteItemsByBelongTime(startTime: Long?, endTime: Long?, typeId: String): Int

    /**
     * Substring match. In SQLite, LIKE ignores case only for ASCII, and % or _ inside text act as
     * wildcards.
     */
    @RewriteQueriesToDropUnusedColumns
    @Transaction
    @Query("SELECT * FROM summary_item WHERE text LIKE '%' || :text || '%' ORDER BY sort")
    fun searchByText(text: String): Flow<List<SummaryFull2>>

    /**
     * Null when no item has this id.
     */
    @Query("SELECT * FROM summary_item WHERE id= :summaryId")
    suspend fun getItemById(summaryId: String): SummaryFull?
}
