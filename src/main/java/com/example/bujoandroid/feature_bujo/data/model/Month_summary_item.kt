/*
 * Holds one month summary entry; only desc_ns and image may be null.
 */
package com.example.bujoandroid.feature_bujo.data.model

data class Month_summary_item(
    val id: String,
    var title: String,
    var belong_time: Long,
    var add_time: Long,
    var is_important: Boolean,
    var desc: String,
    var desc_ns: String?,
    var image: ByteArray?,
    var type_id: String,
) {
    /**
     * An empty companion object lets extension functions be called on the class name.
     */
    companion object
}
