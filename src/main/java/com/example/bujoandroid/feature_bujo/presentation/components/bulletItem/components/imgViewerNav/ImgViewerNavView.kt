/*
 * Shows a full-screen viewer for the images of one bullet, with a close button that leaves the
 * screen by popping the navigation back stack. The image list comes from the view model's
 * suspending getImages and is held in state that starts empty. The viewer therefore first composes
 * with no ids, then recomposes once the query returns. A Box stacks the close button over the
 * viewer, pushed below the top system inset.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerView
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainBgColor

@Composable
fun ImgViewerNavView(
    bulletId: String,
    index: Int,
    icon: ImageVector = Icons.Default.Close,
    navController: NavHostController,
    viewModel: ImgViewerNavViewModel = hiltViewModel(),
) {
    // produceState runs the query in a coroutine tied to this composition and restarts it when
    // bulletId changes, so a different bullet reloads its images.
    val images by produceState<List<Bullet_img_link>>(initialValue = emptyList(), key1 = bulletId, producer = {
        value = viewModel.getImages(bulletId = bulletId)
    })

    // Only the top edge of these insets is used, so the close button clears the status bar area.
    val pd = WindowInsets.safeDrawing.asPaddingValues()
    val mainBgColor = MaterialTheme.colorScheme.MainBgColor
    val fontMainColor = MaterialTheme.colorScheme.FontMainColor

    Box(modifier = Modifier
        .fillMaxSize()
        .background(mainBgColor)){
        // The ids keep the order the query returned, and index picks the page shown first. Drawn
        // before the Column, so the button lies on top.
        ImageViewerView(ids = images.map { it.id }, initialPage = index, delayTime = 350L)
        Column{
            //Spacer composable
            Spacer(modifier = Modifier.height(pd.calculateTopPadding()+20.dp))

            // Closing pops the back stack and returns to the previous destination.
            CloseButton(
                vector = icon,
                tint = fontMainColor,
                false,
                mainBgColor,
                onCloseClick = {
                    navController.popBackStack()
                }
            )
        }
    }
}
