/*
 * Holds the tag links and image links of one bullet as Compose state, reloaded whenever a bullet
 * id is set. updateQuery writes the id into one shared MutableStateFlow, both StateFlows switch to
 * that id's DAO queries, and init copies each emitted list into the state. The init collectors
 * subscribe for the whole viewModelScope, so both queries stay active until the ViewModel is
 * cleared.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTagLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTaskLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.CollectionItemDao
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class BulletItemPagerViewModel  @Inject constructor(
    private val bulletTagLinkDao: BulletTagLinkDao,
    private val bulletImgLinkDao: BulletImgLinkDao,
    private val bulletTaskLinkDao: BulletTaskLinkDao,
    private val collectionItemDao : CollectionItemDao,
    private val bulletItemDao : BulletItemDao
): ViewModel() {

    /**
     * Only the two collectors in init write this; the UI reads it through state.
     */
    private val _state = mutableStateOf(BulletItemPagerState())
    val state: State<BulletItemPagerState> = _state

    // Bullet id both flows are loaded for; an empty id yields empty lists
    private val tagsQueryParams = MutableStateFlow<String>("")

    /**
     * flatMapLatest cancels the query for the previous id when a new id arrives, so lists from an
     * earlier bullet stop arriving after the switch.
     */
    val tagsFlow: StateFlow<List<Bullet_tag_link>> = tagsQueryParams.flatMapLatest { query ->
        if(query == "") flow { emit(emptyList()) }
        else bulletTagLinkDao.getTagsByBulletId(query)
    }.stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(5000), initialValue = emptyList())

    val imagesFlow: StateFlow<List<Bullet_img_link>> = tagsQueryParams.flatMapLatest { query ->
        if(query == "") flow { emit(emptyList()) }
        else bulletImgLinkDao.getImagesByBulletId(query)
    }.stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(5000), initialValue = emptyList())

    init {
        viewModelScope.launch {
            // The list is passed positionally, so it fills the state's first constructor
            // parameter; the images are filled by the other collector.
            tagsFlow.collect { modifiedState ->
                _state.value = state.value.copy(modifiedState)
            }
        }
        viewModelScope.launch {
            imagesFlow.collect { modifiedState ->
                _state.value = state.value.copy(images = modifiedState)
            }
        }
    }

    /**
     * Setting the same id again emits nothing, since MutableStateFlow ignores equal values; an
     * empty id resets both lists to empty.
     */
    fun updateQuery(bulletId: String) {
        tagsQueryParams.value = bulletId
    }
}
