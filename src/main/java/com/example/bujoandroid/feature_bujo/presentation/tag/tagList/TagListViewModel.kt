/*
 * Holds the state for a list of bullets filtered by one tag, driven by a flow of query parameters.
 * updateQuery and setData both write queryFlow, and each new value switches the list to the
 * ascending or descending DAO flow. The tag id comes from the Compose state at the moment the
 * query is switched. Results are copied into that state by a collector started in init.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag.tagList

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeListQueryParam
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeTagCollActionData

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class TagListViewModel @Inject constructor(
   private val bulletItemDao: BulletItemDao
) : ViewModel() {
   private val _state = mutableStateOf(TagListState())
   val state: State<TagListState> = _state

   private val queryFlow = MutableStateFlow(
      TypeListQueryParam(true, -2, -1, 0L, Long.MAX_VALUE, false, 0, 500)
   )


   fun updateQuery(isFinish: Boolean, type: Int, timeType: Int,
                   start: Long?, end: Long?, asc: Boolean, offset: Int, limit: Int, tagId: String) {
      // The tag id must be stored before queryFlow changes, because the flatMapLatest lambda reads
      // it from state when the new params arrive.
      _state.value = _state.value.copy(tagId = tagId)
      queryFlow.value = TypeListQueryParam(isFinish, type, timeType, start, end,asc, offset, limit)
   }
   // type -2 marks the initial placeholder query, which is not run
   val bulletListFlow: StateFlow<List<BulletFull>> = queryFlow
      .filter { it.type != -2 }
      .flatMapLatest { params ->
         val tagId = state.value.tagId
         // Offset is a page index: offset 2 with limit 500 skips 1000 rows.
         if (params.asc) {
            bulletItemDao.getTagListFlowAsc(params.isFinish, params.type, params.timeType,
               params.startTime, params.endTime,tagId,
               params.offset * params.limit, params.limit)
         } else {
            bulletItemDao.getTagListFlowDesc(params.isFinish, params.type, params.timeType,
               params.startTime, params.endTime,tagId,
               params.offset * params.limit, params.limit)
         }
      }
      .stateIn(
         scope = viewModelScope,
         started = SharingStarted.WhileSubscribed(5000),
         initialValue = emptyList()
      )

   init {
      viewModelScope.launch {
         // This collector stays subscribed for the whole viewModelScope, so the WhileSubscribed
         // timeout never stops the upstream while the ViewModel lives.
         bulletListFlow.collect {
            _state.value = state.value.copy(bulletFullList = it)
         }
      }
   }

   fun setData(data: TypeTagCollActionData) {
      _state.value = _state.value.copy(typeTagCollActionData = data)
      // setData does not change tagId, so the query runs with the tag set by the last updateQuery
      // call.
      viewModelScope.launch {
         delay(300)
         var start = 0L
         var end = Long.MAX_VALUE
         // With timeType -1 or belongTime 0 the range stays 0 to Long.MAX_VALUE, and a null bound
         // from Utils keeps its default too.
         if (data.timeType != -1 &&
            data.belongTime != 0L){
            val p = Utils.getStartAndEndTime(data.timeType, data.belongTime)
            if (p.first != null) start = p.first!!
            if (p.second != null) end = p.second!!
         }
         queryFlow.value = TypeListQueryParam(data.isShowCompleted, data.type, data.timeType,
            start, end, data.asc, data.offset, data.limit)
      }
   }



}
