/*
 * Shows a tappable row that reports how many bullets are linked to a parent bullet, such as "@3
 * Bullets linked to this...", with Chinese or English wording chosen from the device locale. The
 * count comes only from the size of the given list. Tapping the row navigates to the goSonView
 * route, passing the parent's id and name as query parameters.
 */
package com.example.bujoandroid.feature_bujo.presentation.bulletInfo.components

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.StressColor

@Composable
fun BulletInfoSon(
    son:List<Bullet_item>,
    fatherId:String,
    fatherName:String,
    navController:NavHostController
){

    val context = LocalContext.current
    val func_eng = "linked to this..."
    val func_chi = "被关联至此..."
    val func_chi_1 = "条子弹"
    val func_eng_1 = " Bullets "
    // With two linked items on a non-Chinese locale this gives "@2 Bullets "; an empty list still
    // renders "@0".
    val sonText = "@${son.size}${ if(Utils.isChineseLocale(context)){func_chi_1}else{func_eng_1}}"


    Row(
        // Clicking opens the list of linked bullets, without a ripple
        modifier = Modifier
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                // The name is URI-encoded so spaces, '&' or '=' in it cannot break the query
                // string, while fatherId is inserted unencoded.
                navController.navigate("goSonView?fatherId=${fatherId}&fatherName=${Uri.encode(fatherName)}")
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

            Text(
                text       = sonText,
                color      = MaterialTheme.colorScheme.StressColor,
                fontSize   = 15.3.sp,
                lineHeight = 15.3.sp
            )
            // The second text continues the first in a different theme color.
            Text(
                text       = if(Utils.isChineseLocale(context))func_chi else func_eng,
                color      = MaterialTheme.colorScheme.FontFourColor,
                fontSize   = 15.3.sp,
                lineHeight = 15.3.sp
            )

    }
}
