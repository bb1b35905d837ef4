/*
 * Immutable type-list query with a completion flag, type codes, optional start and end times, sort
 * direction and offset/limit paging.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl

data class TypeListQueryParam(
    val isFinish: Boolean,
    val type: Int,
    val timeType: Int,
    val startTime: Long?,
    val endTime: Long?,
    val asc: Boolean,
    val offset: Int,
    val limit: Int
)
