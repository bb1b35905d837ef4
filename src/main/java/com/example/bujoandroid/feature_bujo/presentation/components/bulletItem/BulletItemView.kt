/*
 * Renders one journal bullet as a tappable column: a title row, then an indented column holding
 * the description, sub-tasks, images, a tag row and a time line, closed by bottom spacing and an
 * optional divider. Tapping the item opens the info route for the bullet's id. The title,
 * sub-list, image list and bottom row get the same NavHostController and build their own routes.
 * Finish taps are sent to BulletItemViewModel as events instead of editing the entity here, and
 * isSlide, isCompact and a stored preference pick which time line appears.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.BulletItemBottom
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.BulletItemDesc
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.BulletItemImgList
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.BulletSubListItemView
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.BulletItemTitle
import com.example.bujoandroid.ui.theme.BujoRed
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.LineColor
import com.example.bujoandroid.ui.theme.MainBgColor

// 全局item
@Composable
fun BulletItemView(
    showBlackTop: MutableState<Boolean>,         // 复制
    addTopSpace : Boolean,                  // 是否加上item顶部空白
    showDivider: Boolean,                   // 下方是否划分割线
    bulletFullItem: BulletFull,             // 子弹
    isSlide: Boolean = false,               // 标识是否是Pager
    isCompact: Boolean = false,             // 是否是一半半的
    modifier: Modifier = Modifier,          //修饰符
    navController: NavHostController,        // 外部进行页面跳转
    model: BulletItemViewModel = hiltViewModel()
){
    // The context serves both the preference read below and the localized time strings built in
    // the time sections further down.
    val mContext = LocalContext.current
    // 1：读取app配置文件：判断用户是否显示创建时间
    val settings = AppSettings.getPreferences2(mContext)

    // The item is clickable with no ripple because indication is null, and remember keeps one
    // interaction source across recompositions. Children with their own click handlers take those
    // taps, so this handler gets only the taps that fall on empty areas.
    Column(modifier = modifier.background(MaterialTheme.colorScheme.MainBgColor)
        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
            // 直接进入详情编辑页面
            navController.navigate("goInfoView?bulletId=${bulletFullItem.bullet.id}")
    }) {
        // 1 : 添加上侧空白
        if(addTopSpace) Spacer(modifier = Modifier.height(16.dp))
        // 2 : item标题栏
        with(bulletFullItem){
            // onTaskClick sends the inverse of the current is_finish, so each tap toggles it, and
            // stamps the time with Utils.getNow(). onClick opens the same info route as
            // tapping the whole item.
            BulletItemTitle(
                bulletItem = bullet,
                showMention = son.isNotEmpty(),
                controller = navController,
                onClick = {navController.navigate("goInfoView?bulletId=${bulletFullItem.bullet.id}") },
                showBlackTop = showBlackTop,
                onTaskClick = { model.onEvent(BulletItemEvent.FinishItem( bulletId= bulletFullItem.bullet.id, isFinish = ! bulletFullItem.bullet.is_finish, finishTime = Utils.getNow())) },
                onMigrateClick = {navController.navigate("goMigraView?startId=${bulletFullItem.bullet.id}")},
                onTitleClick = { if(!isSlide && !isCompact){
                    // Only the regular list case reaches here, where isSlide and isCompact are
                    // both false, and it opens the add view with just the bullet id.
                    navController.navigate("addView?bulletId=${bulletFullItem.bullet.id}")
                }else {
                    // Either flag routes here, so isSlide=false with isCompact=true still appends
                    // slideType=horizontal to the route.
                    navController.navigate("addView?bulletId=${bulletFullItem.bullet.id}&slideType=horizontal")
                }
                       },
            )
        }
        // 3 : row item内容
        Row(){
            // Padding is applied inside the 42dp width, so the spacer still takes 42dp. That keeps
            // the body aligned under the title text rather than under its leading icon area.
            Spacer(modifier = Modifier.width(42.dp).padding(start = 2.dp))
            // The divider at the end sits inside this padded column, so it starts at the 42dp
            // indent and stops 16dp short of the right edge instead of spanning the full width.
            Column(modifier = Modifier.padding(end = 16.dp)) {
                // 4 : item 描述信息
                BulletItemDesc(bulletItem = bulletFullItem.bullet)
                // 5 : item 子任务
                if(bulletFullItem.subTasks.isNotEmpty()){
                    // The gap is added only together with the sub-list, so an item without
                    // sub-tasks shows no empty space here.
                    Spacer(modifier = Modifier.height(5.dp+ 1.dp))
                    // The sub-task handed back by the list goes unchanged into FinishSubItem.
                    // Unlike the title's onTaskClick, no finish flag or time is computed at this
                    // level.
                    BulletSubListItemView(
                        subTasks = bulletFullItem.subTasks,
                        bulletItem = bulletFullItem.bullet,
                        showBlackTop = showBlackTop,
                        navController = navController,
                        onFinishClick = { model.onEvent(BulletItemEvent.FinishSubItem(subItem = it)) }
                    )
                }
                // 6 : item 图片
                if(bulletFullItem.images.isNotEmpty()){
                    Spacer(modifier = Modifier.height(5.dp+ 3.dp))
                    // The positional arguments are the images, the controller, the bullet id, a
                    // flag that is true when isSlide or isCompact is set, and showBlackTop.
                    BulletItemImgList(imgList = bulletFullItem.images, navController,  bulletFullItem.bullet.id,isSlide || isCompact, showBlackTop)
                }
                // 7 : 标签组
                if(bulletFullItem.bullet.is_top_new.toInt() == 1 || bulletFullItem.tags.isNotEmpty() || bulletFullItem.collection.isNotEmpty() ||
                    bulletFullItem.father.isNotEmpty() || showMigra(bulletFullItem))
                {
                    // The bottom row appears if any one of these holds: is_top_new equals 1, tags,
                    // collection or father is non-empty, or showMigra returns true. For example, a
                    // bullet with no tags but a migra entry and a blank migra_bullet_id still
                    // shows this row.
                    Spacer(modifier = Modifier.height(5.dp+ 3.dp))
                    BulletItemBottom( bulletFullItem = bulletFullItem, navController = navController)
                }

                // 8 : 首页显示
                if(!isSlide && !isCompact && settings) {
                    // The creation time shows only in the regular list, when neither isSlide nor
                    // isCompact is set, and only when the boolean read from getPreferences2 is
                    // true.
                    Spacer(modifier = Modifier.height(5.dp+3.dp))
                    Text(
                        modifier = Modifier,
                        text =  TimeHelper.getLocalYMDHMByDate(bulletFullItem.bullet.add_time, mContext),
                        color = MaterialTheme.colorScheme.FontFourColor,
                        fontSize = 12.sp,
                        lineHeight = 12.sp
                    )
                }
                // 9 : slide显示
                if(isSlide){
                    // The title text comes from belong_time and time_type. Utils.isTimeOver also
                    // gets the bullet's type, is_finish, and is_quit compared to 1 as isGiveUp.
                    // When it returns true the text turns BujoRed, otherwise it uses
                    // FontFourColor.
                    Spacer(modifier = Modifier.height(5.dp+3.dp))
                    Text(
                        modifier = Modifier,
                        text =  Utils.getBulletItemTimeTitle(mContext, bulletFullItem.bullet.belong_time, bulletFullItem.bullet.time_type.toInt()),
                        color = if(Utils.isTimeOver(
                                belongTime = bulletFullItem.bullet.belong_time,
                                timeType = bulletFullItem.bullet.time_type.toInt(),
                                type = bulletFullItem.bullet.type.toInt(),
                                isFinish = bulletFullItem.bullet.is_finish,
                                isGiveUp =bulletFullItem.bullet.is_quit.toInt() == 1
                            )) MaterialTheme.colorScheme.BujoRed else MaterialTheme.colorScheme.FontFourColor,
                        fontSize = 12.sp,
                        lineHeight = 12.sp
                    )
                }
                if(isCompact){
                    // This block uses the same text and color rule as the slide block, driven by
                    // isCompact instead. When both flags are false, neither block renders.
                    Spacer(modifier = Modifier.height(5.dp+3.dp))
                    Text(
                        modifier = Modifier,
                        text =  Utils.getBulletItemTimeTitle(mContext, bulletFullItem.bullet.belong_time, bulletFullItem.bullet.time_type.toInt()),
                        color = if(Utils.isTimeOver(
                                belongTime = bulletFullItem.bullet.belong_time,
                                timeType = bulletFullItem.bullet.time_type.toInt(),
                                type = bulletFullItem.bullet.type.toInt(),
                                isFinish = bulletFullItem.bullet.is_finish,
                                isGiveUp =bulletFullItem.bullet.is_quit.toInt() == 1
                            )) MaterialTheme.colorScheme.BujoRed else MaterialTheme.colorScheme.FontFourColor,
                        fontSize = 12.sp,
                        lineHeight = 12.sp
                    )
                }
                // 10 : item底部空白
                Spacer(modifier = Modifier.height(16.dp))
                // 11 : 底部分割线
                if(showDivider) HorizontalDivider(color = MaterialTheme.colorScheme.LineColor)
            }
        }
    }
}
/**
 * A non-blank migra_bullet_id always returns false, whatever migra holds. Otherwise the result is
 * simply whether migra has entries. For example, a blank id with one migra entry gives true, while
 * a non-blank id with three entries gives false. An id made only of whitespace counts as blank.
 */
private fun showMigra(bullet: BulletFull): Boolean {
   return  if(bullet.bullet.migra_bullet_id.isNotBlank()) false else bullet.migra.isNotEmpty()
}
