/*
 * Immutable snapshot of the tag form's fields together with the loaded tag tree.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

import androidx.compose.ui.text.input.TextFieldValue
import com.example.bujoandroid.core.util.Utils

/**
 * The add_time default calls Utils.getNow() again each time an instance is built without an
 * add_time.
 */
data class AddTagState (
    val name: TextFieldValue = TextFieldValue(""),
    val father_id: String = "",
    val icon: String = "＃",
    val is_top:Short = 0,
    val is_open:Short = 1,
    val add_time:Long = Utils.getNow(),
    val order:Short = 1,
    val tagList: List<TagTreeNode> = listOf()
)
