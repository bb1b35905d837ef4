/*
 * Inserts a template item, or replaces the row with the same key, through Room's upsert.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Upsert
import com.example.bujoandroid.feature_bujo.data.model.Template_item

@Dao
interface TemplateItemDao {
    @Upsert
    suspend fun upsertTemplateItem(templateItem: Template_item)
}
