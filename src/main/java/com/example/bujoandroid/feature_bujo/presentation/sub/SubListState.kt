/*
 * Holds the sub-list screen's state as one immutable data class, so changes are made through
 * copy().
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.ui.text.input.TextFieldValue
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link

/**
 * Defaults give a starting screen: loading, no bullet or link chosen, empty title, type 1,
 * is_important 0, continuous mode on.
 */
data class SubListState(
    val subList: List<Bullet_task_link> = emptyList(),
    val bulletId: String = "",
    val bulletName: String = "",
    val taskName: TextFieldValue = TextFieldValue(""),
    val type: Short = 1,
    val is_important: Short = 0,
    val link_bullet_id: String = "",
    val link_bullet_name: String = "",
    val editItem: Bullet_task_link? = null,
    val isContinuously : Boolean = true,
    val toastMessage: String = "",
    val isLoading: Boolean = true,
)
