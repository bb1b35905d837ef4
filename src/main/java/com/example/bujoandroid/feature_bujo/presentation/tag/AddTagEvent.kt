/*
 * Sealed set of actions for the tag screen: object cases carry no data, and data-class cases carry
 * the ids, text or lists that handling them needs.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

import androidx.compose.ui.text.input.TextFieldValue
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SortItem

sealed class AddTagEvent{

    data class TitleValueChange(val name: TextFieldValue): AddTagEvent()
    data class DeleteItem(val id: String): AddTagEvent()

    data class UpDataName(val id: String, val viewId: String): AddTagEvent()
    data class MoveTo(val id: String, val fatherId: String): AddTagEvent()
    /**
     * Carries a whole list of SortItem rather than a single id.
     */
    data class MoveUpDown(val list: List<SortItem>): AddTagEvent()

    data class OnSend(val fatherId: String, val viewId: String): AddTagEvent()

    object GetData: AddTagEvent()

    object DeleteAllItems: AddTagEvent()

    object OnDissMissDone: AddTagEvent()

    /**
     * The open state is passed as a Short, not a Boolean.
     */
    data class UpDataIsIpen(val id: String, val isOpen: Short): AddTagEvent()

    data class UpDataIcon(val id: String, val icon: String): AddTagEvent()
}
