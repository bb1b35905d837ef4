/*
 * Links one bullet to one tag, keeping the tag's name and icon beside both ids.
 */
package com.example.bujoandroid.feature_bujo.data.model

data class Bullet_tag_link(
    val id: String,
    var bullet_id: String,
    var tag_id: String,
    var tag_name: String,
    var tag_icon: String = "\uff03",  //默认为＃
    var add_time: Long  //时间戳
)
