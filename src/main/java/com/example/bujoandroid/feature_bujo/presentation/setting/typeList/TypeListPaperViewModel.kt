/*
 * Pages bullet items of one chosen type from BulletItemDao and exposes each as a cached
 * BulletFull. updateQuery stores the type in state and pushes a new TypeListQueryParam into
 * queryFlow. For each accepted param, bulletPagingFlow starts a new Pager over an ascending or
 * descending DAO query. Nothing is paged until updateQuery supplies a type other than -1.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.typeList

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeListQueryParam
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@HiltViewModel
class TypeListPaperViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao
) : ViewModel() {

    /**
     * The type of -1 is rejected by the filter below, so this default never starts a pager.
     */
    private val queryFlow = MutableStateFlow(TypeListQueryParam(
        isFinish = true,
        type = -1,
        timeType = -1,
        startTime = 0,
        endTime = Long.MAX_VALUE,
        asc = false,
        offset = 0,
        limit = 500,
    ))

    private val _state = mutableStateOf(TypeListState())
    val state: State<TypeListState> = _state

    //    ---------------------------- Bullet的paging 初始化 -------------------------------
    private val bulletFullCache = mutableMapOf<String, BulletFull>()

    /**
     * cachedIn keeps loaded pages in viewModelScope, so new collectors reuse them instead of
     * querying again.
     */
    val bulletPagingFlow = queryFlow
        .filter {
            // flatMapLatest then drops the previous Pager when a new param arrives, so only the
            // latest query loads.
            it.type != -1
        }
        .flatMapLatest { param ->
            Pager(
                config = PagingConfig(
                    pageSize = 25,
                    enablePlaceholders = false,
                    initialLoadSize = 25
                ),
                pagingSourceFactory = {
                    if (param.asc) {
                        bulletItemDao.getTypeListPagingAsc(
                            isFinish = param.isFinish,
                            type = param.type,
                            timeType = param.timeType,
                            startTime = param.startTime,
                            endTime = param.endTime
                        )
                    } else {
                        bulletItemDao.getTypeListPagingDesc(
                            isFinish = param.isFinish,
                            type = param.type,
                            timeType = param.timeType,
                            startTime = param.startTime,
                            endTime = param.endTime
                        )
                    }
                }
            ).flow
        }
        .map { pagingData ->
            pagingData.map { bulletItem ->
                bulletFullCache[bulletItem.id] ?: bulletItemDao.getBulletFull(bulletItem.id)!!.also {
                    // Each id is read from the DAO once and then served from the cache, even after
                    // the query changes.
                    bulletFullCache[bulletItem.id] = it
                }
            }
        }
        .cachedIn(viewModelScope)


    // 收到后动态更新query，紧接着用flatmap为新流的query请求分页block
    fun updateQuery(isFinish: Boolean, type: Int, timeType: Int, start: Long?, end: Long?, asc: Boolean) {

        _state.value = state.value.copy(
            currentType = type
        )

        // The DAO never receives offset 0 and limit 20; PagingConfig sets the page size of 25.
        queryFlow.value = TypeListQueryParam(isFinish, type, timeType, start, end, asc, 0, 20)
    }

    suspend fun refreshBulletFull(id: String) {
        val new = bulletItemDao.getBulletFull(id)
        // A missing row keeps the older cached entry. A new entry shows only when items are mapped
        // again.
        if (new == null) return
        bulletFullCache[id] = new
    }


}
