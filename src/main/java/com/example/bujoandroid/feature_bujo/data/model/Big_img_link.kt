/*
 * Room entity for big_img_linking, holding one image's bytes per bullet. It is keyed by the pair
 * of img_link_id and bullet_id, so one image link may appear under several bullets.
 */
package com.example.bujoandroid.feature_bujo.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Deleting a Bullet_item row also deletes its images here, and the bullet_id index serves that
 * foreign key. The id column is not part of the key.
 */
@Entity(
    tableName = "big_img_linking",
    primaryKeys = ["img_link_id", "bullet_id"],
    foreignKeys = [
        ForeignKey(
            entity = Bullet_item::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("bullet_id"),
          onDelete = ForeignKey.CASCADE)],
    indices = [Index("bullet_id")
    ]

)
data class Big_img_link(
    val id: String,

    @ColumnInfo(name = "img_link_id")
    var img_link_id: String,

    @ColumnInfo(name = "bullet_id")
    var bullet_id: String,

    @ColumnInfo(name = "img_data" , typeAffinity = ColumnInfo.BLOB) //BLOB
    var img_data: ByteArray,

    @ColumnInfo(name = "add_time")
    var add_time: Long,

    @ColumnInfo(name = "img_path")
    var img_path: String?= null

)
