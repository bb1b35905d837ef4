/*
 * Room access to the rows that link bullets to tags; links can be read, replaced or deleted by
 * link id, bullet_id or tag_id. Each link row also stores the tag's name and icon, which
 * updateIconAndName keeps in step.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link
import kotlinx.coroutines.flow.Flow

@Dao
interface BulletTagLinkDao {
    @Query("SELECT * FROM Bullet_tag_link WHERE bullet_id = :bulletId")
    fun getTagsByBulletId(bulletId: String): Flow<List<Bullet_tag_link>>

    @Query("SELECT * FROM Bullet_tag_link WHERE bullet_id = :bulletId")
    suspend fun getListByBulletId(bulletId: String): List<Bullet_tag_link>

    @Query("SELECT * FROM Bullet_tag_link WHERE tag_id = :tagId")
    suspend fun getListByTagId(tagId: String): List<Bullet_tag_link>

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertBulletTagLink(bulletTagLink: Bullet_tag_link)

    /**
     * Returns the number of rows deleted, which is 0 when the id is absent.
     */
    @Query("DELETE FROM Bullet_tag_link WHERE id = :id")
    suspend fun deleteById(id: String): Int // 依据ID

    // 删除与某个标签有关联的所有网子中间表
    @Query("DELETE FROM Bullet_tag_link WHERE tag_id = :tagId")
    suspend fun deleteByTagId(tagId: String): Int         // 依据标签

    @Query("DELETE FROM Bullet_tag_link WHERE bullet_id = :bulletId")
    suspend fun deleteByBulletId(bulletId: String): Int

    /**
     * Rewrites the copied name and icon on every link for tag_id in one statement; links of other
     * tags are left unchanged.
     */
    @Query("UPDATE Bullet_tag_link SET tag_name = :tag_name, tag_icon = :tag_icon WHERE tag_id = :tag_id")
    suspend fun updateIconAndName(tag_id: String, tag_icon: String, tag_name: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<Bullet_tag_link>)
}
