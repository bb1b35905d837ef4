/*
 * Hands SingleBulletView the bullet with the given id as a Flow taken directly from BulletItemDao.
 * Nothing is cached here, and the screen calls getBulletFlow on every recomposition.
 */
package com.example.bujoandroid.core.components.singleItem

import androidx.lifecycle.ViewModel
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class SingleBulletViewModel @Inject constructor(
    private val bulletItemDao:BulletItemDao,
): ViewModel() {

    fun getBulletFlow(id:String):Flow<BulletFull?>{
        return bulletItemDao.getBulletByIdFlow(id)
    }

}
