/*
 * Holds read-only state for the tag list as a data class, with the bullet list empty by default.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag.tagList

import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeTagCollActionData

/**
 * Every property is a val, so updates go through copy(); typeTagCollActionData starts from fixed
 * constructor arguments.
 */
data class TagListState(
    val bulletFullList: List<BulletFull> = emptyList(),
    val tagId: String = "",

    val typeTagCollActionData: TypeTagCollActionData = TypeTagCollActionData(-1, -1, 0L, true, false, 0, 500)

)
