/*
 * Handles user actions on one bullet item: deleting it along with its images and task links,
 * toggling its top flag and toggling its quit flag. onEvent dispatches each event, and every
 * database write runs in a viewModelScope coroutine. Deletion goes through
 * deleteOldSqlImgAndSdImg, which reads the image rows, deletes their files from storage and then
 * deletes the rows. Nothing here ever changes the exposed state.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao
import com.example.bujoandroid.feature_bujo.data.repository.BigImgLinkRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletImgLinkRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class BulletItemActionViewModel @Inject constructor(
    private val bulletImgLinkDao: BulletImgLinkDao,
    private val bigImgLinkDao: BigImgLinkDao,
    private val bigImgLinkRepository: BigImgLinkRepository,
    private val bulletImgLinkRepository: BulletImgLinkRepository,
    private val bulletItemRepository: BulletItemRepository,
    private val bulletTaskLinkRepository: BulletTaskLinkRepository,
) :ViewModel(){
    /**
     * Private mutable holder, published below only as read-only State.
     */
    private val _state = mutableStateOf(BulletItemActionState())
    val state: State<BulletItemActionState> = _state

    fun onEvent(event: BulletItemActionEvent){
        when(event){
            is BulletItemActionEvent.DeleteItem->{
                // These steps run one after another in a single coroutine: the item, then its
                // image files and rows, then its task links.
                viewModelScope.launch {
                    bulletItemRepository.deleteBulletItem(event.bulletItem)
                    deleteOldSqlImgAndSdImg(event.bulletItem.id)
                    bulletTaskLinkRepository.deleteByBulletId(event.bulletItem.id)
                }
            }
            is BulletItemActionEvent.OnIsTopNewClick->{
                // Flips the flag: a stored 0 becomes 1 and a stored 1 becomes 0. Any value other
                // than 1, such as 2, becomes 1.
                val isTopNew = if (event.bulletItem!=null) if(event.bulletItem.is_top_new.toInt() != 1) 1 else 0 else 0
                viewModelScope.launch {
                    bulletItemRepository.updateIsTopNew(event.bulletItem.id, isTopNew)
                }
            }
            is BulletItemActionEvent.OnCancelTask->{
                val bulletItem = event.bulletItem
                // Uses the same toggle rule as the top flag, applied to is_quit.
                val isQuit = if (bulletItem!=null){ if (bulletItem.is_quit.toInt()!=1) 1 else 0 } else 0
                cancelItem(bulletItem.id, isQuit)
            }
        }
    }

    // Removes the stored image files of a bullet, then its image link rows
    suspend fun deleteOldSqlImgAndSdImg(id:String){
        val oldDataSmall = bulletImgLinkDao.getImagesByBulletIdNoFlow(id)
        val oldDataBig = bigImgLinkDao.getImagesByBulletIdNoFlow(id)
        oldDataSmall.forEach {
            // A row with a null path still leads to a delete call.
            ImageStorageManager.deleteByPath(it.img_small_path?:"")
        }
        oldDataBig.forEach{
            ImageStorageManager.deleteByPath(it.img_path?:"")
        }

        // db img
        bulletImgLinkRepository.deleteByBulletId(id)
        bigImgLinkRepository.deleteByBulletId(id)
    }
    /**
     * Launches its own coroutine, so it can be called from non-suspending code; the value it gets
     * is stored unchanged.
     */
    fun cancelItem(id:String, isQuit:Int){
        viewModelScope.launch {
            bulletItemRepository.updateQuit(id,isQuit)
        }
    }
}
