/*
 * Holds the type-list screen's state: the loaded bullets, the chosen type (-1 while none is
 * chosen) and the tag-collection settings that drive the query.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.typeList

import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeTagCollActionData

data class TypeListState(
    val bulletFullList: List<BulletFull> = emptyList(),
    val currentType: Int = -1,
    val typeTagCollActionData: TypeTagCollActionData = TypeTagCollActionData(-1, -1, 0L, true, false, 0, 500)
)
