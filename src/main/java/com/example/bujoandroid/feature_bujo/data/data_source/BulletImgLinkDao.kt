/*
 * Room access to the small-image rows of a bullet, keyed by bullet_id, with a Flow read for
 * observed screens and suspend reads for one-off use. The non-empty-data query and the
 * clear-and-set-path update work as a pair. Rows that still hold inline bytes are found, their
 * bytes are replaced by an empty blob and a path is recorded. After that, the length check stops
 * returning those rows.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import kotlinx.coroutines.flow.Flow

@Dao
interface BulletImgLinkDao {
    @Query("SELECT * FROM Bullet_img_link")
    suspend fun getAllImg(): List<Bullet_img_link>

    // 插入或更新小图
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertBulletImgLink(bulletImgLink: Bullet_img_link)

    // 根据网子ID获取所有小图（Flow版本）
    @Query("SELECT * FROM Bullet_img_link WHERE bullet_id = :bulletId")
    fun getImagesByBulletId(bulletId: String): Flow<List<Bullet_img_link>>

    /**
     * This method and the next two run the same bullet_id filter and return the same rows; the id
     * parameter of getImagesByIdNoFlow is also a bullet id.
     */
    @Query("SELECT * FROM Bullet_img_link WHERE bullet_id = :bulletId")
    suspend fun getImagesByBulletIdNoFlow(bulletId: String): List<Bullet_img_link>

    @Query("SELECT * FROM Bullet_img_link WHERE bullet_id = :bulletId")
    suspend fun getListByBulletId(bulletId: String): List<Bullet_img_link>

    @Query("SELECT * FROM Bullet_img_link WHERE bullet_id = :id")
    suspend fun getImagesByIdNoFlow(id: String): List<Bullet_img_link>

    // 根据ID删除小图
    @Query("DELETE FROM Bullet_img_link WHERE id = :id")
    suspend fun deleteById(id: String): Int

    /**
     * Returns the number of rows removed; 0 when the bullet has no small images.
     */
    @Query("DELETE FROM Bullet_img_link WHERE bullet_id = :bulletId")
    suspend fun deleteByBulletId(bulletId: String): Int

    // 获取所有含小图数据的记录
    @Query("SELECT * FROM Bullet_img_link WHERE img_small_data IS NOT NULL AND length(img_small_data) > 0")
    suspend fun getAllWithImgSmallData(): List<Bullet_img_link>

    // 清除 img_small_data 并设置 img_small_path
    @Query("UPDATE Bullet_img_link SET img_small_data = :emptyData, img_small_path = :newPath WHERE id = :id")
    suspend fun clearImgSmallDataAndSetPath(id: String, newPath: String, emptyData: ByteArray = ByteArray(0))

    // 删除所有无关联的图片
    @Query("DELETE FROM Bullet_img_link WHERE bullet_id NOT IN (SELECT id FROM Bullet_item)")
    suspend fun deleteOrphanBigImgLinks(): Int

}
