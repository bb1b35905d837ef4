/*
 * Draws the phone journal's top bar, with the time picker as the centred title, menu and search
 * icons on the left and two list icons on the right, and a star bar stacked above it. It holds no
 * state of its own: time, sort order, highlighted page and star flag come in as parameters, and
 * every click goes back out through the callbacks. The four icons tell themselves apart only by
 * the index they pass to onMenuClick: 0 menu, 1 search, 2 first list, 3 second list.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Subject
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.core.components.timeChoose.TimeChoose
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.IconColor
import com.example.bujoandroid.ui.theme.MainBgColor

/**
 * 手机端手帐导航栏
 * @param timeType 时间类型
 * @param belongTime 时间
 * @param ascending 排序方向
 * @param hPage 当前高亮的列表按钮：0=第一个，1=第二个
 * @param starred 传给顶部星标栏
 * @param onMenuClick 菜单点击回调
 */
@Composable
fun NavigationPhone(
    timeType: Int,
    belongTime: Long,
    ascending: Boolean,
    hPage: Int,
    starred: Boolean = false,
    onMenuClick: (Int) -> Unit,
    onTimeChange: (Int, Long) -> Unit,
    onAscendingChange: (Boolean) -> Unit,
) {
    // A Box draws its children in order, so StarBar, drawn after the app bar, sits on top of it,
    // centred at the top.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        // The time, order and page values and both change callbacks go straight into TimeChoose,
        // so a new time or sort order shows only after the caller passes the updated values back
        // in.
        CenterAlignedTopAppBar(
            title = {
                TimeChoose(
                    timeType,
                    belongTime,
                    true,
                    ascending,
                    hPage,
                    true,
                    onTimeChange,
                    onAscendingChange
                )
            },
            navigationIcon = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Leaves a 5dp gap between the bar's leading edge and the menu icon.
                    Spacer(modifier = Modifier.width(5.dp))
                    NavigationIcon(
                        imageVector = Icons.AutoMirrored.Filled.Subject,
                        contentDescription = "菜单",
                        clickable = { onMenuClick(0) }
                    )
                    // Sets an explicit 23dp size, unlike the other icons here.
                    NavigationIcon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = "搜索",
                        size = 23.dp,
                        clickable = { onMenuClick(1) }
                    )
                }
            },
            actions = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Exactly one list icon is highlighted when hPage is 0 or 1: with hPage = 1
                    // this icon takes IconColor and the next one FontMainColor. Any other hPage
                    // leaves both in IconColor.
                    NavigationIcon(
                        imageVector = Icons.Filled.Checklist,
                        contentDescription = "列表",
                        color = if (hPage == 0) MaterialTheme.colorScheme.FontMainColor else MaterialTheme.colorScheme.IconColor,
                        clickable = { onMenuClick(2) }
                    )
                    NavigationIcon(
                        imageVector = Icons.Filled.Menu,
                        contentDescription = "列表2",
                        color = if (hPage == 1) MaterialTheme.colorScheme.FontMainColor else MaterialTheme.colorScheme.IconColor,
                        clickable = { onMenuClick(3) }
                    )
                    // Leaves a 7dp gap after the last icon at the trailing edge.
                    Spacer(modifier = Modifier.width(7.dp))
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.MainBgColor,
            ),
        )
        // Forwards the starred flag unchanged, which is false when the caller leaves it out.
        StarBar(starred)
    }
}
