/*
 * Holds an immutable snapshot of the summary add screen: the record being entered, plus flags for
 * loading, initialisation, toast and dismissal. As a data class, it is updated by building new
 * instances.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.add

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.ImageSelectItem

import java.util.UUID

/**
 * Default arguments are evaluated on each construction. Every default instance therefore gets its
 * own random UUID id and reads Utils.now afresh for belong_time and add_time. Its type_id starts
 * as "daily_summary".
 */
data class SummaryAddState(
        val id: String = UUID.randomUUID().toString(),
        val title: String = "",
        val belong_time: Long = Utils.now,
        val add_time: Long = Utils.now,
        val is_important: Boolean = false,
        val desc: String = "",
        val desc_ns: String = "",
        val image: ByteArray? = null,
        val type_id: String = "daily_summary",

        val isAddBtnLoading: Boolean = false,
        val toNext:Boolean = true,

        val isInitFiinsh: Boolean =false,
        val chooseBits:List<ImageSelectItem>  = listOf(),
        val toastMessage: String ="",
        val onDissMissClick: Boolean = false,
        val deleteBits: List<ImageSelectItem> = listOf()
)
