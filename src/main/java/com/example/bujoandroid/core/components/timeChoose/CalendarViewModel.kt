/*
 * Loads, for each requested time, how many bullet items the DAO reports within that time's range,
 * and exposes the counts as Compose state. A screen sends InitData through onEvent, and getData
 * runs the queries in the view-model scope. The state is replaced only once every query has
 * finished.
 */
package com.example.bujoandroid.core.components.timeChoose

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CalendarViewModel @Inject  constructor(
    private val bulletItemDao: BulletItemDao
):ViewModel(){
   private val _state = mutableStateOf(CalendarState())
   val state: State<CalendarState> = _state
   fun onEvent(event: CalendarEvent){
      when(event){
         is CalendarEvent.InitData -> {
            getData(event.timeType,event.timeList)
         }
      }
   }

   /**
    * Duplicate times collapse to one map key, so the later query overwrites the earlier; an empty
    * list yields an empty map.
    */
   private fun getData(timeType: Int,timeList: List<Long>){
      viewModelScope.launch {
         val map = mutableMapOf<Long,Int>()
         timeList.forEach {
            val pair = Utils.getStartAndEndTime(timeType,it)
            // time type 5 is counted without a time range
            map[it] = bulletItemDao.getCountByTimeTypeAndBelongTime(
               timeType,
               if (timeType == 5) null else pair.first,
               if (timeType == 5) null else pair.second
            )

         }
         _state.value = _state.value.copy(
            dotCounts = map
         )
      }

   }
}
