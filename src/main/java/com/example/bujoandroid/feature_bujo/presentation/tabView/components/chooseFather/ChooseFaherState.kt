/*
 * Immutable UI snapshot for choosing a parent bullet: the candidate items, the search field value,
 * and the time type and reference time that filter them.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather

import androidx.compose.ui.text.input.TextFieldValue

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item

data class ChooseFaherState(
    val bulletList: List<Bullet_item> = emptyList(),
    val keyword: TextFieldValue = TextFieldValue(""),
    val timeType: Int = 1,
    val belongTime: Long = Utils.now
)
