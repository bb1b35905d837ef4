/*
 * Mutable holder of type codes, one belong time, completed-item visibility, sort order and paging,
 * whose fields callers can change in place.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl

data class TypeTagCollActionData(
    var type: Int,
    var timeType: Int,
    var belongTime: Long,
    var isShowCompleted: Boolean,
    var asc: Boolean,
    var offset: Int,
    var limit: Int
)
