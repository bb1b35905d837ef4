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
