/*
 * Draws one bullet in the pager as a title row, then its image strip when it has images. The
 * bullet's id is passed to the view model through updateQuery, and the view reads the images back
 * from the view model's state. The view model comes from Hilt unless the caller supplies one.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletItemPaper

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.BulletItemImgList
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.BulletItemTitle

@Composable
fun BulletItemPagerView(
    showBlackTop: MutableState<Boolean>,
    canEdit: Boolean = false,
    canLink: Boolean = false,
    bullet: Bullet_item,
    detail: Boolean = false,
    overdue: Boolean = false,
    modifier: Modifier = Modifier,
    navController: NavHostController,
    viewModel: BulletItemPagerViewModel = hiltViewModel()
) {
    // The state is read during composition. The layout below only changes when this composable
    // runs again and reads a new value.
    val state = viewModel.state.value
    val images = state.images

    // Keyed on bullet.id, so updateQuery runs once when this bullet first appears and again only
    // when the id changes. Recompositions with the same bullet do not reload.
    LaunchedEffect(bullet.id) { viewModel.updateQuery(bullet.id) }
    Column {
        // Editing and linking flags are not passed down. The title gets a fixed false and two
        // no-op callbacks, so its actions do nothing here.
        BulletItemTitle(
            bullet,
            false,
            overdue,
            navController,
            {},
            showBlackTop,
            detail,
            {}
        )
        // Empty image list: neither the spacer nor the image strip is drawn, so the title stands
        // alone.
        if(images.isNotEmpty()) {
            // Adds 5.dp + 3.dp = 8.dp of vertical gap between the title and the images.
            Spacer(modifier = Modifier.height(5.dp + 3.dp))
            BulletItemImgList(
                imgList = images,
                navController = navController,
                bulletId = bullet.id,
                showBlackTop = showBlackTop
            )
        }
    }
}
