/*
 * Holds the fields of a summary entry being added, together with panel flags, as one immutable
 * data class.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd

import androidx.compose.ui.text.input.TextFieldValue

import com.example.bujoandroid.core.util.Utils

import java.util.UUID

data class SummaryBottomAddState(
    val id: String = UUID.randomUUID().toString(),
    val title: TextFieldValue = TextFieldValue(""),
    val belong_time: Long = Utils.getNow(),
    val add_time: Long = Utils.getNow(),
    val is_important: Boolean = false,
    val desc: String = "",
    val desc_ns: String = "",
    val image: ByteArray? = null,
    val type_id: String = "daily_summary",
    val isAddBtnLoading: Boolean = false,
    val isInitFiinsh: Boolean = false,
    val onDissMissClick: Boolean = false,
)
