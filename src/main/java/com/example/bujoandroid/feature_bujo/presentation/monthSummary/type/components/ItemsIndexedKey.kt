/*
 * Turns a key function of index and item into one that takes only the index, looking up the item
 * itself.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

class ItemsIndexedKey(private val key:((Int, Any?) -> Any), private val items:List<Any?>): Function1<Int, Any>{
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
