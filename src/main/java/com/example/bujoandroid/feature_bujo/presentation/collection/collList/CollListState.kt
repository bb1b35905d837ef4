/*
 * Holds the collection list screen's data: the loaded bullets, the collection id they are filtered
 * by, and the filter settings last applied.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection.collList

import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeTagCollActionData

/**
 * The default filter has timeType -1, so setData applies no time range.
 */
data class CollListState (
    val bulletFullList : List<BulletFull> = emptyList(),
    val collId: String = "",
    val typeTagCollActionData: TypeTagCollActionData = TypeTagCollActionData(
        type = -1,
        timeType = -1,
        belongTime = 0L,
        isShowCompleted = true,
        asc = false,
        offset = 0,
        limit = 500
    )

)
