/*
 * Room access with one write: insert a month summary template, or update the row already stored
 * under its key.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Upsert
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_template

@Dao
interface MonthSummaryTemplateDao {
    @Upsert
    suspend fun upsertMonthSummaryTemplate(monthSummaryTemplate: Month_summary_template)
}
