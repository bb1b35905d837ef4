/*
 * Room access to collection items: ordered Flow reads, lookups by id, single-column updates, and a
 * transactional re-parenting. editFatherIdById reads rows through getItemById, uses isDescendant
 * to walk the father_id chain upward, and writes changes back through upsertCollectionItem.
 * Because it is marked @Transaction, the reads and writes of one move run together.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.example.bujoandroid.feature_bujo.data.model.Collection_item
import kotlinx.coroutines.flow.Flow

@Dao
interface CollectionItemDao {
    @Upsert
    suspend fun upsertCollectionItem(collectionItem: Collection_item)

    /**
     * Filters on id, not father_id, so the list holds only the rows whose id equals collectionId,
     * sorted by `order`.
     */
    @Query("SELECT * FROM collection_item WHERE id = :collectionId ORDER BY `order` ASC")
    fun getCollectionById(collectionId: String): Flow<List<Collection_item>>

    @Query("SELECT * FROM collection_item ORDER BY `order` ASC")
    fun getAllItems(): Flow<List<Collection_item>>

    @Query("SELECT * FROM collection_item WHERE id = :id")
    suspend fun getItemById(id: String): Collection_item?

    @Query("SELECT COUNT(*) FROM collection_item WHERE father_id = :fatherId")
    suspend fun getCountByFatherId(fatherId: String): Int

    @Query("DELETE FROM collection_item WHERE id = :id")
    suspend fun deleteById(id: String): Unit

    @Query("UPDATE collection_item SET name = :name WHERE id = :id")
    suspend fun updateName(id: String, name: String): Unit

    @Query("UPDATE collection_item SET icon = :icon WHERE id = :id")
    suspend fun updateIcon(id: String, icon: String): Unit
    @Query("UPDATE collection_item SET `order` = :order WHERE id = :id")
    suspend fun updateOrder(id: String, order: Short): Unit
    @Query("UPDATE collection_item SET is_open = :isOpen WHERE id = :id")
    suspend fun updateIsOpen(id: String, isOpen: Short): Unit

    @Query("DELETE FROM collection_item")
    suspend fun clearAll(): Unit

    /**
     * Re-parents an item. A null or empty fatherId moves it to the top level (father_id ""). A
     * missing item or missing new parent, or the item's own id as parent, leaves both rows
     * unchanged.
     */
    @Transaction
    suspend fun editFatherIdById(id: String, fatherId: String?) {
        // An unknown id ends the call before any write.
        val item = getItemById(id) ?: return

        // isNullOrEmpty treats null and "" alike, and both mean top level.
        if (fatherId.isNullOrEmpty()) {
            item.father_id = ""
            upsertCollectionItem(item)
            return
        }

        // The self-parent check runs before the parent lookup, so no read is spent on it.
        if (fatherId == id) return
        val fatherItem = getItemById(fatherId) ?: return

        // Read before item changes, because a lifted parent takes this old value.
        val oldFatherId = item.father_id

        // The new parent lies below the item: lift it to the item's old parent to avoid a cycle
        if(isDescendant(fatherItem, item)) {
            // Example: A at top level, B under A and C under B, then A moves under C. C is found
            // below A, so C takes A's old father "" and A then goes under C, which leaves B still
            // under A.
            fatherItem.father_id = oldFatherId ?: ""
            upsertCollectionItem(fatherItem)
        }

        item.father_id = fatherId
        upsertCollectionItem(item)
    }

    /**
     * Climbs from child through each father_id. It returns true on reaching parent.id and false at
     * a null or empty father or at a missing row.
     */
    suspend fun isDescendant(child: Collection_item, parent: Collection_item): Boolean {
        var current = child
        while (!current.father_id.isNullOrEmpty()) {
            if (current.father_id == parent.id) return true
            // The loop condition has already ruled out null, so the !! here follows from that
            // check.
            current = getItemById(current.father_id!!) ?: return false
        }
        return false
    }
}
