/*
 * Models each user action on the sub-list screen as one case of a sealed class, so a when over
 * SubListEvent can be exhaustive without an else branch. Cases needing no data are singleton
 * objects; the others are data classes carrying ids, text, a type code or items.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.ui.text.input.TextFieldValue
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link

sealed class SubListEvent {
    object AddItemClick : SubListEvent()
    object InitNoBulletId : SubListEvent()
    data class TitleValueChange(val taskName: TextFieldValue) : SubListEvent()
    data class ChangeType(val type: Short) : SubListEvent()
    object IsImportantChange : SubListEvent()
    object ContinuouslyChange : SubListEvent()
    object AddItem : SubListEvent()
    /**
     * Carries both the id and the title, so the chosen link's name needs no lookup.
     */
    data class LinkChoose(val id : String, val title : String) : SubListEvent()
    object LinkDelete : SubListEvent()
    data class GetDataByBulletID(val bulletId: String, val bulletName: String) : SubListEvent()
    data class OnFinish(val id: String) : SubListEvent()
    data class OnCancelTask(val id: String) : SubListEvent()
    data class OnDelete(val id: String) : SubListEvent()
    data class OnEdit(val item : Bullet_task_link) : SubListEvent()
    /**
     * Carries the whole reordered list rather than a single moved item.
     */
    data class OnSort(val list : List<Bullet_task_link>) : SubListEvent()
    object OnSortEnd : SubListEvent()
}
