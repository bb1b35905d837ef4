package com.example.bujoandroid.feature_bujo.presentation.collection

import com.example.bujoandroid.feature_bujo.data.model.Collection_item

// 定义树节点数据类
data class CollectionTreeNode(
    val coll: Collection_item,
    val children: List<CollectionTreeNode> = listOf()
)
