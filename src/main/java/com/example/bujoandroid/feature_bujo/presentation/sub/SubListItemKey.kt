package com.example.bujoandroid.feature_bujo.presentation.sub

import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link

// Adapts an (index, item) key function to the index-based key lookup of a lazy list
fun subListItemKey(
    items: List<Bullet_task_link>,
    key: (index: Int, item: Bullet_task_link) -> Any
): (index: Int) -> Any {
    // Reads items at call time; an index outside the list throws.
    return { index -> key(index, items[index]) }
}
