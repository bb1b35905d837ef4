/*
 * Room access to summary type rows: bulk replace-insert, single upsert, delete by id, and a Flow
 * of every row.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import kotlinx.coroutines.flow.Flow

@Dao
interface MonthSummaryTypeListDao {
    /**
     * Inserts each row and replaces any row that clashes on a key. Rows not in the list are kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAll(items: List<Month_summary_type_list>)

    @Upsert
    suspend fun upsertMonthSummaryTypeList(monthSummaryTypeList: Month_summary_type_list)

    /**
     * Re-emits, highest `order` first (SummaryTypeViewModel.sort gives earlier positions higher
     * values), on each change to Month_summary_type_list.
     */
    @Query("SELECT * FROM Month_summary_type_list ORDER BY `order` DESC")
    fun getAllList(): Flow<List<Month_summary_type_list>>

    /**
     * Returns how many rows were removed, which is 0 when no row has that id.
     */
    @Query("DELETE FROM Month_summary_type_list WHERE id = :id")
    suspend fun deleteById(id: String): Int
}
