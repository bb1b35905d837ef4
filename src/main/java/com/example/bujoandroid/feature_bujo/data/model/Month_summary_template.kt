/*
 * Has the same fields as Month_summary_item except type_id; the generated equals compares image by
 * array reference, not by bytes.
 */
package com.example.bujoandroid.feature_bujo.data.model

data class Month_summary_template(
    val id: String,
    var title: String,
    var belong_time: Long,
    var add_time: Long,
    var is_important: Boolean,
    var desc: String,
    var desc_ns: String?,
    var image: ByteArray?,
)
