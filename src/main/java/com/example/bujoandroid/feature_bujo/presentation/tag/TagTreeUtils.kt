package com.example.bujoandroid.feature_bujo.presentation.tag

import com.example.bujoandroid.feature_bujo.data.model.Tag_item

fun buildTagTree(list: List<Tag_item>): List<TagTreeNode> {
    val childrenMap = list.groupBy { it.father_id }

    fun buildNode(parent: Tag_item): TagTreeNode {
        val children = childrenMap[parent.id]?.map { buildNode(it) } ?: emptyList()
        return TagTreeNode(parent, children)
    }

    // Tags whose father_id names no listed tag, or that form a cycle, are never reached from a
    // root and are left out.
    val roots = list.filter { it.father_id.isNullOrEmpty() }
    return roots.map(::buildNode)
}
