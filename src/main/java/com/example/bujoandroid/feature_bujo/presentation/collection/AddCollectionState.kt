/*
 * Holds one immutable snapshot of the collection being edited plus the collection tree; add_time
 * is set from Utils.getNow() when the object is built, and copy() keeps it.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.ui.text.input.TextFieldValue
import com.example.bujoandroid.core.util.Utils

data class AddCollectionState (
    val name:TextFieldValue= TextFieldValue(""),
    val color: String="",
    val father_id:String="",
    val icon:String="\u2261",
    val is_top: Short=0,
    val is_open: Short=1,
    val add_time: Long=Utils.getNow(),
    val order: Short=1,
    val collectionList:List<CollectionTreeNode> = listOf()
)
