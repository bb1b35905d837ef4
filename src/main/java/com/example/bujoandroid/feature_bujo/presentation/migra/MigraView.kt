/*
 * Shows a bullet's migration chain as a screen: one bullet view at the top, then a timeline of
 * every entry in the chain collected from the view model's flow. Tapping a timeline row writes
 * that row's bullet id into a saved selection state. That id is passed to the top SingleBulletView
 * and also decides which row MigtaItemView highlights. When the top bullet reports a change, the
 * chain is reloaded from startId. MigtaItemView draws one row: a dot-and-line rail on the left and
 * a bordered card with the bullet's period title and its added time.
 */
package com.example.bujoandroid.feature_bujo.presentation.migra

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.core.components.singleItem.SingleBulletView
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.LineColor
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.SecondBgColor

@Composable
fun MigraView(viewModel: MigraViewModel = hiltViewModel(),startId:String,navController: NavHostController){
    // rememberSaveable keeps the selected id across configuration changes. It starts at startId,
    // so the opening bullet is highlighted if it appears in the chain.
    val clickId = rememberSaveable {
        mutableStateOf(startId)
    }

    val chain by viewModel.chainFlow.collectAsState()

    // Plain remember, so this flag resets when the screen is recreated. The same state holder is
    // read by StarBar and handed whole, not as a value, to SingleBulletView.
    val isBlackSelected = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            Box(contentAlignment = Alignment.TopCenter){
                CenterAlignedTopAppBar(
                    title = {},
                    navigationIcon = {
                        CloseButton(onCloseClick = {
                            navController.popBackStack()
                        })
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.MainBgColor)
                )
                // Declared after the app bar inside the same Box, so it draws on top of it at the
                // top centre.
                StarBar(isBlackSelected.value)
            }

        },
        containerColor = MaterialTheme.colorScheme.MainBgColor
    ) { innerPadding ->
        LazyColumn(modifier = Modifier
            .fillMaxSize()
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding()
            )
            .consumeWindowInsets(innerPadding)
            .imePadding()
            .background(MaterialTheme.colorScheme.MainBgColor)
        ){
            items(1) {
                // The reload always uses startId, not the current selection, so the chain stays
                // anchored on the screen's original bullet even after another row is tapped.
                SingleBulletView(clickId.value, showBlackTop = isBlackSelected, navController = navController, onBulletChange = {
                    viewModel.loadMigraChain(startId)
                })
            }
            items(1) {

            }
            items(chain){
                // chain.first() cannot fail here because this block only runs for existing items.
                // isFirst only drops the "> " prefix from the first entry's time line.
                MigtaItemView(timeType = it.bullet.time_type.toInt(), belongTime = it.bullet.belong_time, addTime = it.bullet.add_time, isSelected = it.bullet.id==clickId.value, modifier = Modifier
                    .clickable(indication = null, interactionSource = remember {
                    MutableInteractionSource()
                }) {
                    // Writing the state recomposes the screen: the top SingleBulletView receives
                    // the new id and the highlight moves to this row.
                    clickId.value = it.bullet.id
                }, isFirst = it==chain.first())
            }


        }
    }
}

@Composable
fun MigtaItemView(timeType:Int,belongTime:Long,addTime:Long,isSelected:Boolean=false,isFirst:Boolean=false,
                  modifier: Modifier= Modifier
){
    // The context is needed by both text formatters below.
    val context = LocalContext.current
    // IntrinsicSize.Min gives the row the card's height. This lets the rail column's
    // fillMaxHeight, and so its vertical line, stretch to match the card.
    Row (modifier = modifier
        .padding(horizontal = 16.dp)
        .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ){

        Column(modifier = Modifier
            .width(13.dp)
            .fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
            // The card's title starts 20dp down (10dp outer plus 10dp inner padding). A 14dp gap
            // plus the 13dp dot places the dot's centre about level with it.
            Spacer(
                Modifier
                    .height(14.dp)
            )
            Box(modifier = Modifier
                .size(13.dp)
                .background(
                    if (isSelected) MaterialTheme.colorScheme.MainColor else MaterialTheme.colorScheme.SecondBgColor, CircleShape))
            // The line fills the rail's remaining height below the dot.
            VerticalDivider(modifier = Modifier
                .fillMaxHeight()
                .padding(top = 4.dp), color = MaterialTheme.colorScheme.SecondBgColor)
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The order of modifiers matters here. The top padding comes before clip, so the 10dp gap
        // stays outside the tinted shape. Clip comes before background, so the 15% tint follows
        // the rounded corners. The last padding(10.dp) sits inside the border.
        Column(modifier = Modifier
            .padding(top = 10.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(
                if (isSelected) MaterialTheme.colorScheme.MainColor.copy(alpha = 0.15f) else Color.Transparent
            )
            .border(
                1.dp,
                if (isSelected) MaterialTheme.colorScheme.MainColor else MaterialTheme.colorScheme.LineColor,shape= RoundedCornerShape(8.dp))
            .padding(10.dp)) {
            // The card title comes from the period the bullet belongs to and its time type, not
            // from when it was added.
            val bulletTime = Utils.getBulletItemTimeTitle(context,belongTime,timeType)
            Text(
                text = bulletTime, color = MaterialTheme.colorScheme.FontMainColor, fontSize = 15.3f.sp, lineHeight = 15.3f.sp, fontWeight = ConstantsBase.bujoBlod
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Every entry except the first gets a "> " prefix before its formatted add time.
            Text(text = (if (isFirst) "" else "> ")+TimeHelper.getLocalYMDHMByDate(addTime,context), color = MaterialTheme.colorScheme.FontFourColor, fontSize = 12.sp, lineHeight = 12.sp)
        }
    }
}
