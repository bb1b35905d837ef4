/*
 * Gives a content type for each index; it reads the item there, so an index out of range throws,
 * but it returns null for every index.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

class ItemsIndexedContentType(private val items:List<Any?>):Function1<Int, Any?>{
    override fun invoke(index: Int): Any? {
        items[index]

        return null
    }
}
