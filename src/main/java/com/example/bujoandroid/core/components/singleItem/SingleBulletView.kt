/*
 * Shows one bullet looked up by id, drawing BulletItemView only once the bullet flow emits a
 * non-null value. It calls onBulletChange shortly after each newly loaded bullet id appears.
 */
package com.example.bujoandroid.core.components.singleItem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemView
import kotlinx.coroutines.delay

@Composable
fun SingleBulletView(bulletId:String, model: SingleBulletViewModel = hiltViewModel(),
                     navController: NavHostController, showBlackTop: MutableState<Boolean>, onBulletChange: () -> Unit){

    val bulletState = model.getBulletFlow(bulletId).collectAsState(initial = null)

    val bulletFullEvent = bulletState.value
    // Keyed on the loaded bullet's id, so the callback fires once per distinct bullet after 350
    // ms. The move from null to loaded restarts the effect, and while the value is null nothing
    // fires.
    LaunchedEffect(key1 = bulletFullEvent?.bullet?.id){
        if(bulletState.value!=null){
            delay(350)
            onBulletChange()
        }
    }
    if(bulletFullEvent!=null) {
        BulletItemView(showBlackTop, false, false, bulletFullEvent, false, true, navController = navController)
    }

}
