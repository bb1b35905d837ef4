/*
 * Query result pairing a summary item with the type rows whose id equals its type_id. The list is
 * empty when no type row matches.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Embedded
import androidx.room.Relation
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list

data class SummaryWithType(
    @Embedded val summary: Month_summary_item,
    @Relation(
        parentColumn = "type_id",
        entityColumn = "id"
    )
    val types: List<Month_summary_type_list> = emptyList()
)
