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

/**
 * True when id is tagId itself or any tag below it in the tree: a tag may not be moved under
 * itself or under one of its own descendants.
 */
fun isTagOrDescendant(tree: List<TagTreeNode>, tagId: String, id: String): Boolean {
    if (tagId == id) return true
    fun find(nodes: List<TagTreeNode>): TagTreeNode? {
        for (node in nodes) {
            if (node.tag.id == tagId) return node
            find(node.children)?.let { return it }
        }
        return null
    }
    fun contains(nodes: List<TagTreeNode>): Boolean =
        nodes.any { it.tag.id == id || contains(it.children) }
    val node = find(tree) ?: return false
    return contains(node.children)
}
