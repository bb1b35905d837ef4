/*
 * Room data access for the tag_item table, whose rows form a tree through father_id. Reads stream
 * as a Flow sorted by order, and writes are single-column updates, upserts and deletes.
 * editFatherIdById re-parents a tag and uses isDescendant to avoid loops.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.example.bujoandroid.feature_bujo.data.model.Tag_item
import kotlinx.coroutines.flow.Flow

@Dao
interface TagItemDao {
    //查
    @Transaction
    @Query("SELECT * FROM tag_item ORDER BY `order` ASC")
    fun getAllTagItems(): Flow<List<Tag_item>>

    //查
    @Transaction
    @Query("SELECT * FROM tag_item WHERE id = :id")
    suspend fun getTagItemById(id: String):Tag_item?

    //改
    @Transaction
    @Query("UPDATE tag_item SET name = :name WHERE id = :id")
    suspend fun updateName(id: String, name: String)

    //改
    @Transaction
    @Query("UPDATE tag_item SET is_open = :isOpen WHERE id = :id")
    suspend fun updateIsOpen(id: String, isOpen: Short)

    //改
    @Transaction
    @Query("UPDATE tag_item SET icon = :icon WHERE id = :id")
    suspend fun updateIcon(id: String, icon: String)


    //改
    @Transaction
    @Query("UPDATE tag_item SET `order` = :order WHERE id = :id")
    suspend fun updateOrder(id: String, order: Short)

    //改
    //要检查是否需要snow balling
    @Transaction
    suspend fun editFatherIdById(id: String, fatherId: String?) {
        // A missing tag makes the whole call a no-op.
        val tagItem = getTagItemById(id) ?: return

        // 替换父级
        if(fatherId.isNullOrEmpty()){
            // A root tag gets an empty father_id written, not null.
            tagItem.father_id = ""
            upsertTagItem(tagItem)
        }
        else {
            // An unknown parent id, or the tag's own id, changes nothing.
            if (fatherId == id) return
            val fatherTag = getTagItemById(fatherId) ?: return
            // Kept so that, on a loop, the new parent can take this tag's old place. Example: A is
            // a root and B sits under A. Moving A under B finds B below A, so B first takes A's
            // old empty parent and becomes a root, then A is put under B.
            val originalFatherId = tagItem.father_id
            // 检查新父级是否是当前节点的直接或间接子级
            if (isDescendant(fatherTag, tagItem)) {
                // 检测到循环，避免 snow ball
                fatherTag.father_id = originalFatherId?:""
                upsertTagItem(fatherTag)
            }
            // 更新父级
            tagItem.father_id = fatherId
            upsertTagItem(tagItem)
        }
    }

    //改
    @Transaction
    @Upsert
    suspend fun upsertTagItem(tagItem: Tag_item)

    //删
    @Transaction
    @Query("DELETE FROM tag_item WHERE id = :id")
    suspend fun deleteById(id: String)

    //删
    @Transaction
    @Query("DELETE FROM tag_item")
    suspend fun clearAll()

    /**
     * 获取指定父级 ID 的标签数量
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM tag_item WHERE father_id = :fatherId")
    suspend fun getCountByFatherId(fatherId: String): Int

    /**
     * 检查一个标签是否是另一个标签的子级
     */
    @Transaction
    suspend fun isDescendant(child: Tag_item, parent: Tag_item): Boolean {
        // Walks upward from child one father_id at a time. It returns true as soon as an
        // ancestor's id equals parent.id, and false on reaching a root or a father_id with no
        // matching row.
        var current = child
        while (!current.father_id.isNullOrEmpty()) {
            if (current.father_id == parent.id) return true
            current = getTagItemById(current.father_id!!) ?: break
        }
        return false
    }
}
