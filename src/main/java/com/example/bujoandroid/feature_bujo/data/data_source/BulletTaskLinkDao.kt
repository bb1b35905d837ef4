/*
 * Room access to a bullet's subtask rows, kept in a per-bullet order by the sort column. Finish
 * state, quit flag and sort position are changed with single-column updates by id. Bulk writes go
 * through REPLACE inserts or a caller-built raw statement in updateSortBatch. The Flow reads
 * re-emit whenever the table changes, so observers see reordering without querying again.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import kotlinx.coroutines.flow.Flow

@Dao
interface BulletTaskLinkDao {

    // 关联子任务到父任务
    @Transaction // 将插入和更新逻辑封装在事务中，确保数据一致性。
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertBulletTaskLink(bulletTaskLink: Bullet_task_link)

    // 任务流水线完成任务
    @Query("UPDATE Bullet_task_link SET is_finish = :isFinish, finish_time = :finishTime WHERE id = :id")
    suspend fun updateIsFinish(isFinish: Short, finishTime: Long, id: String)

    // 任务流水线删除任务
    @Query("DELETE FROM Bullet_task_link WHERE id = :id")
    suspend fun deleteById(id: String)

    /**
     * Returns the number of subtasks removed for the bullet, which is 0 when it had none.
     */
    @Query("DELETE FROM Bullet_task_link WHERE bullet_id = :bulletId")
    suspend fun deleteByBulletId(bulletId: String): Int

    @Query("UPDATE Bullet_task_link SET is_quit = :isQuit WHERE id = :id")
    suspend fun updateQuit(id: String, isQuit: Int)

    // 获取子任务，按sort排序
    @Query("SELECT * FROM Bullet_task_link WHERE bullet_id = :bullet_id ORDER BY sort ASC")
    fun getListByBulletId(bullet_id: String): Flow<MutableList<Bullet_task_link>>

    // 获取子任务，按sort排序(非Flow版本)
    @Query("SELECT * FROM Bullet_task_link WHERE bullet_id = :bullet_id ORDER BY sort ASC")
    suspend fun getListByBulletIdNoFlow(bullet_id: String): MutableList<Bullet_task_link>

    /**
     * sort is bound from a Short, so positions cannot exceed 32767; the ordered reads use sort
     * ASC.
     */
    @Query("UPDATE Bullet_task_link SET sort = :sort WHERE id = :id")
    suspend fun updateSort(id: String, sort: Short)

    /**
     * REPLACE means each item either inserts a new row or overwrites the row with the same primary
     * key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateAll(items: List<Bullet_task_link>)

    // 批量更新排序
    @Transaction
    @RawQuery
    suspend fun updateSortBatch(query: SupportSQLiteQuery): Int


    // 获取子任务（Flow版本）
    @Query("SELECT * FROM Bullet_task_link WHERE bullet_id = :bulletId")
    fun getTasksByBulletId(bulletId: String): Flow<List<Bullet_task_link>>

    /**
     * Behaves the same way as updateAll: REPLACE inserts or overwrites each item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<Bullet_task_link>)
}
