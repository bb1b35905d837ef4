/*
 * Room access to the big-image rows, each of which refers both to a bullet (bullet_id) and to a
 * small image (img_link_id). Reads by either key are one-shot suspend calls. Rows holding inline
 * img_data can be listed, emptied and given an img_path. Rows whose bullet no longer exists can be
 * measured and deleted.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.bujoandroid.feature_bujo.data.model.Big_img_link

@Dao
interface BigImgLinkDao {
    @Query("SELECT * FROM Big_img_link")
    suspend fun getAllImg(): List<Big_img_link>

    // 插入或更新大图
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertBulletImgLink(bigImgLink: Big_img_link)

    // 根据小图ID获取所有大图（suspend版本）
    @Query("SELECT * FROM Big_img_link WHERE img_link_id = :imgLinkId")
    suspend fun getImagesByLinkIdSuspend(imgLinkId: String): List<Big_img_link>

    // 根据小图ID删除大图
    @Query("DELETE FROM Big_img_link WHERE img_link_id = :id")
    suspend fun deleteById(id: String): Int

    /**
     * This method and getListByBulletId run the same bullet_id filter, so they return the same
     * rows.
     */
    @Query("SELECT * FROM Big_img_link WHERE bullet_id = :bulletId")
    suspend fun getImagesByBulletIdNoFlow(bulletId: String): List<Big_img_link>

    @Query("SELECT * FROM Big_img_link WHERE bullet_id = :bulletId")
    suspend fun getListByBulletId(bulletId: String): List<Big_img_link>

    /**
     * Filters on img_link_id rather than bullet_id, so it returns every big image tied to one
     * small image.
     */
    @Query("SELECT * FROM  Big_img_link WHERE img_link_id = :id")
    suspend fun getImagesByIdNoFlow(id: String): List<Big_img_link>

    /**
     * Returns the number of rows removed, so 0 means the bullet had no big images.
     */
    @Query("DELETE FROM Big_img_link WHERE bullet_id = :bulletId")
    suspend fun deleteByBulletId(bulletId: String): Int

    /**
     * Matches every row whose img_data is not NULL, including rows that hold a zero-length blob.
     */
    @Query("SELECT * FROM Big_img_link WHERE img_data IS NOT NULL")
    suspend fun getAllWithImgData(): List<Big_img_link>

    // 清除 img_data 并设置 img_path
    @Query("UPDATE Big_img_link SET img_data = :emptyData, img_path = :newPath WHERE img_link_id = :id")
    suspend fun clearImgDataAndSetPath(id: String, newPath: String, emptyData: ByteArray = ByteArray(0))

    // 统计所有无关联图片的数据大小
    @Query("SELECT SUM(LENGTH(img_data)) FROM Big_img_link WHERE bullet_id NOT IN (SELECT id FROM Bullet_item)")
    suspend fun getOrphanImgDataSize(): Long?

    // 删除所有无关联的图片
    @Query("DELETE FROM Big_img_link WHERE bullet_id NOT IN (SELECT id FROM Bullet_item)")
    suspend fun deleteOrphanBigImgLinks(): Int
}
