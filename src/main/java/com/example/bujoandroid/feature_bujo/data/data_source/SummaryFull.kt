package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Embedded
import androidx.room.Relation
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item

/**
 * Item plus every Bullet_img_link whose bullet_id equals its id (summary images are stored
 * with the summary id in bullet_id). The list is empty when none exist.
 */
data class SummaryFull(
    @Embedded val summary: Month_summary_item,
    @Relation(
        parentColumn = "id",
        entityColumn = "bullet_id"
    )
    val images: List<Bullet_img_link> = emptyList()
)
