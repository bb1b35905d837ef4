package com.example.bujoandroid.feature_bujo.presentation.sub

import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link

// Sub list items share a single content type
fun subListItemContentType(items: List<Bullet_task_link>): (index: Int) -> Any? {
    return { index ->
        items[index]
        // Indexing only range-checks the index; every row gets the null content type.
        null
    }
}
