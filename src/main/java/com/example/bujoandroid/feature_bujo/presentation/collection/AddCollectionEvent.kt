/*
 * Lists every action on collections as subtypes of one sealed class, so a `when` over it can cover
 * each case; payloads are string ids, a TextFieldValue, an icon string, a Short open flag or a
 * SortItem list.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.ui.text.input.TextFieldValue
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SortItem

sealed class AddCollectionEvent{
    data class TitleValueChange(val name:TextFieldValue):AddCollectionEvent()
    data class OnSend(val fatherId:String, val viewId:String):AddCollectionEvent()
    object OnDissMissDone:AddCollectionEvent()
    data class DeleteItem(val id:String):AddCollectionEvent()
    object DeleteAllItems:AddCollectionEvent()
    data class UpDataName(val id: String, val viewId:String):AddCollectionEvent()
    data class UpDataIcon(val id: String, val icon:String):AddCollectionEvent()
    object GetData:AddCollectionEvent()
    /**
     * isOpen is a Short, not a Boolean, which matches the Short is_open field in
     * AddCollectionState.
     */
    data class UpDataIsIpen(val id:String, val isOpen:Short):AddCollectionEvent()
    data class MoveTo(val id:String, val fatherId: String):AddCollectionEvent()
    data class MoveUpDown(val list: List<SortItem>):AddCollectionEvent()
}
