package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.data.model.Collection_item

// 定义网子实体类
    // 数据库视图没办法支持嵌套查询，放到增强类BulletFull处理
    data class BulletFull(
        @Embedded           // @Embedded	把一个普通的 data class 内嵌进 Entity，让字段直接合并到同一张表中。
        val bullet: Bullet_item,
        @Relation(
            parentColumn = "id",
            entityColumn = "bullet_id"
        )
        val tags: List<Bullet_tag_link> = emptyList(),

        @Relation(
            parentColumn = "id",
            entityColumn = "bullet_id"
        )
        val images: List<Bullet_img_link> = emptyList(),

        @Relation(
            parentColumn = "id",
            entityColumn = "bullet_id"
        )
        val subTasks: List<Bullet_task_link> = emptyList(),         // 子任务列表

        @Relation(
            parentColumn = "id",
            entityColumn = "id",
            associateBy = Junction(
                value = Collection_item::class,  // 直接使用中间表实体
                parentColumn = "bullet_id",      // 中间表中关联到Bullet_item.id的列
                entityColumn = "coll_id"         // 中间表中关联到Collection_item.id的列
            )
        )
        val collection: List<Collection_item> = emptyList(),        // 当前网子所在合集，中转表

        @Relation(
            parentColumn = "father_bullet_id",       // Bullet_item.father_bullet_id（父bullet的ID）
            entityColumn = "id"                     // Bullet_item.id（关联到父bullet的主键）
        )
        val father: List<Bullet_item> = emptyList(),        // 父网子

        @Relation(
            parentColumn = "id",       // Bullet_item.id（当前bullet的ID）
            entityColumn = "father_bullet_id"                     // Bullet_item.father_bullet_id（子bullet指向当前bullet）
        )
        val son: List<Bullet_item> = emptyList(),        // 子网子

        @Relation(
            parentColumn = "id",       // Bullet_item.id（当前bullet的ID）
            entityColumn = "migra_bullet_id"                     // Bullet_item.migra_bullet_id（迁移bullet指向当前bullet）
        )
        val migra: List<Bullet_item> = emptyList()        // 迁移网子
    )
