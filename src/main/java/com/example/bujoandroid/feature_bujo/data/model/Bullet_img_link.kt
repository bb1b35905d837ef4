/*
 * Room entity for bullet_img_linking, holding a small image as bytes for one bullet, along with an
 * order value and an optional path. Rows are removed together with their bullet by cascade.
 */
package com.example.bujoandroid.feature_bujo.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The unique index on img_small_data rejects a second row holding identical bytes, even under
 * another bullet or id.
 */
@Entity(
    tableName = "bullet_img_linking",
    primaryKeys = ["id", "bullet_id"],
    foreignKeys = [
        ForeignKey(
            entity = Bullet_item::class,
            parentColumns = ["id"],
            childColumns = ["bullet_id"],
            onDelete = ForeignKey.CASCADE
        )],
    indices = [Index("bullet_id"), // 为 bullet_id 创建索引
        Index(value = ["img_small_data"], unique = true),] // 为 img_small_data 创建唯一索引
)
data class Bullet_img_link(
    val id: String,

    @ColumnInfo(name = "bullet_id")
    var bullet_id: String,

    @ColumnInfo(name = "img_small_data" , typeAffinity = ColumnInfo.BLOB) //BLOB
    var img_small_data: ByteArray,

    @ColumnInfo(name = "add_time")
    var add_time: Long,

    @ColumnInfo(name = "order")
    var order: Short,

    @ColumnInfo(name = "img_small_path")
    var img_small_path: String?= null

)
