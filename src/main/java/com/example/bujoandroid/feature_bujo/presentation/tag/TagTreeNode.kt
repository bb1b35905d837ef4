/*
 * A tag with its child nodes, forming a tree; children default to empty.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

import com.example.bujoandroid.feature_bujo.data.model.Tag_item

data class TagTreeNode(
    val tag: Tag_item,
    val children: List<TagTreeNode> = emptyList()
)
