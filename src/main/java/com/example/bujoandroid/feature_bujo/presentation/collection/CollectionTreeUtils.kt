package com.example.bujoandroid.feature_bujo.presentation.collection

import com.example.bujoandroid.feature_bujo.data.model.Collection_item

fun buildCollectionTree(list: List<Collection_item>): List<CollectionTreeNode> {
    val map = list.groupBy { it.father_id }

    fun buildNode(collectionItem: Collection_item): CollectionTreeNode {
        val children = map[collectionItem.id]?.map { buildNode(it) } ?: emptyList()
        return CollectionTreeNode(collectionItem, children)
    }

    // Roots have a null or empty father_id; items whose parent is missing from the list are
    // dropped.
    return list.filter { it.father_id.isNullOrEmpty() }.map { buildNode(it) }
}

/**
 * True when id is collId itself or any collection below it in the tree: a collection may not be
 * moved under itself or under one of its own descendants.
 */
fun isCollectionOrDescendant(tree: List<CollectionTreeNode>, collId: String, id: String): Boolean {
    if (collId == id) return true
    fun find(nodes: List<CollectionTreeNode>): CollectionTreeNode? {
        for (node in nodes) {
            if (node.coll.id == collId) return node
            find(node.children)?.let { return it }
        }
        return null
    }
    fun contains(nodes: List<CollectionTreeNode>): Boolean =
        nodes.any { it.coll.id == id || contains(it.children) }
    val node = find(tree) ?: return false
    return contains(node.children)
}
