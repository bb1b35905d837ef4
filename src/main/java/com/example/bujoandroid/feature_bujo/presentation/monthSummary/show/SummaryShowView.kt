/*
 * Shows one month's summary: the first summary item's image pager, title and description, or
 * placeholder texts when there is none. The view model is loaded through InitData, using either
 * the type id passed in or the stored one collected from the view model. Content fades in after a
 * short first-composition delay. A tap anywhere on the content opens the add view for that month,
 * and a tap on an image opens the image viewer route. A type selector is drawn over the bottom-end
 * corner unless hidden.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.show

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerView
import com.example.bujoandroid.core.components.imagePicker.imageViewer.SquareImagePager
import com.example.bujoandroid.core.util.ConstantsBase.bujoBlod
import com.example.bujoandroid.feature_bujo.presentation.bulletInfo.components.BulletInfoDesc
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeView
import com.example.bujoandroid.ui.theme.BujoRed
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontThridColor
import kotlinx.coroutines.delay

@Composable
fun SummaryShowView(
    belongTime: Long,
    typeComeId: String? = null,
    isTypeHidden: Boolean = false,
    slideType: String = "vertical",
    showBlackTop: MutableState<Boolean>,
    navController: NavHostController,
    onReady: () -> Unit = {},
    viewModel: SummaryShowViewModel = hiltViewModel()
) {
    // The effects below compare against this state, so they reload only when the month or type
    // differs from what the view model already holds.
    val summaryState = viewModel.state.value
    val showImageFull = remember { mutableStateOf(false) }
    val prevImageFull = remember { mutableStateOf(false) }
    val initialPage = remember { mutableIntStateOf(0) }
    // Collected as Compose state so that a change to the stored type id restarts the first effect,
    // which then reloads with the new id.
    val typeStoreId = viewModel.monthSummaryTypeId.collectAsState()
    // Without a passed-in type id, load with the stored one
    LaunchedEffect(belongTime, typeStoreId.value) {
        if (typeComeId.isNullOrEmpty()) {
            // Skipping the event when month and type already match avoids reloading data the view
            // model already has, for example when returning to this screen.
            if (belongTime != summaryState.belongTime || typeStoreId.value != summaryState.typeId) {
                viewModel.onEvent(SummaryShowEvent.InitData(belongTime, typeStoreId.value))
            }
        }
    }
    // Keyed on the passed-in id, so a new explicit type reloads. Both effects check isNullOrEmpty
    // in opposite ways, so at most one of them dispatches InitData for a given typeComeId.
    LaunchedEffect(belongTime, typeComeId) {
        if (!typeComeId.isNullOrEmpty()) {
            if (belongTime != summaryState.belongTime || typeComeId != summaryState.typeId) {
                viewModel.onEvent(SummaryShowEvent.InitData(belongTime, typeComeId))
            }
        }
    }
    // rememberSaveable keeps the flag across recreation, so the delay and the onReady callback run
    // at most once per saved state rather than on every return.
    val isReady = rememberSaveable { mutableStateOf(false) }
    // Show the content after a short delay on first composition
    LaunchedEffect(Unit) {
        if (!isReady.value) {
            // The 10 ms wait lets the first frame compose before the content fades in and the
            // caller is told the view is ready.
            delay(10)
            isReady.value = true
            onReady()
        }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        AnimatedVisibility(visible = isReady.value, enter = fadeIn()) {
            // The click has no ripple because indication is null. Tapping anywhere on the
            // scrolling content opens the add view with this month, the first item's summary id
            // and the slide type.
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    val summaryId = run {
                        // Only the first item is ever used. With an empty list the route gets an
                        // empty summaryId.
                        if (!summaryState.itemList.isEmpty()) summaryState.itemList[0].summary.id else ""
                    }
                    navController.navigate("goSummaryAddView?belongTime=${belongTime}&summaryId=${summaryId}&slideType=${slideType}")
                }
            ), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                if (!summaryState.itemList.isEmpty()) {
                    val item = summaryState.itemList[0]
                    if (!item.images.isEmpty()) {
                        // A page tap records the page in initialPage, which the full-screen viewer
                        // below also reads as its start page. It then navigates with the first
                        // item's summary id passed as bulletId.
                        SquareImagePager(ids = item.images.map { img -> img.id }, ratio = 0.6f, onClick = { page ->
                            initialPage.value = page
                            val summaryId = run {
                                if (!summaryState.itemList.isEmpty()) summaryState.itemList[0].summary.id else ""
                            }
                            navController.navigate("goImageImageViewer?initialPage=${page}&bulletId=${summaryId}&slideType=vertical")
                        })
                    }
                    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        val title = item.summary.title

                        // The title's top padding is 16 dp only when the image pager is shown
                        // above it, and 0 dp otherwise.
                        Text(text = buildAnnotatedString {
                            // Important summaries get a red asterisk prefix in the same size and
                            // weight as the title.
                            if (item.summary.is_important) {
                                withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.BujoRed, fontSize = 18.sp, fontWeight = bujoBlod)) {
                                    append("*")
                                }
                            }
                            // An empty title shows the reflection_dis1 placeholder in the third
                            // font color. A non-empty title uses the main font color.
                            withStyle(style = SpanStyle(color = if (title.isNotEmpty()) MaterialTheme.colorScheme.FontMainColor else MaterialTheme.colorScheme.FontThridColor, fontSize = 18.sp, fontWeight = bujoBlod)) {
                                append(if (title.isEmpty()) stringResource(R.string.reflection_dis1) else title)
                            }
                        }, modifier = Modifier.padding(top = if (item.images.isNotEmpty()) 16.dp else 0.dp))
                        Spacer(
                            modifier = Modifier.height(7.dp)
                        )
                        // The test is on desc, but desc_ns is what gets rendered, falling back to
                        // the reflection_dis2 string when desc_ns is null. An absent or empty desc
                        // shows the same placeholder as plain third-color text.
                        if (item.summary.desc != null && item.summary.desc.length > 0) BulletInfoDesc(descNs = item.summary.desc_ns ?: stringResource(id = R.string.reflection_dis2))
                        else
                            Text(
                                text = stringResource(R.string.reflection_dis2),
                                color = MaterialTheme.colorScheme.FontThridColor,
                                fontSize = 15.3.sp,
                                lineHeight = 22.3.sp,
                            )

                    }
                } else {
                    // With no items, both placeholders are shown in the same sizes and color that
                    // the populated branch uses for an empty title and description.
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = stringResource(R.string.reflection_dis1),
                            color = MaterialTheme.colorScheme.FontThridColor,
                            fontSize = 18.sp,
                            fontWeight = bujoBlod,
                        )
                        Spacer(
                            modifier = Modifier.height(7.dp)
                        )
                        Text(
                            text = stringResource(R.string.reflection_dis2),
                            color = MaterialTheme.colorScheme.FontThridColor,
                            fontSize = 15.3.sp,
                            lineHeight = 22.3.sp,
                        )
                    }
                }
                // Adds 30 dp after the last text at the end of the scrolling content.
                Spacer(
                    modifier = Modifier.height(30.dp)
                )
            }
        }

        // SummaryTypeView is declared after the column inside the Box, so it is drawn above the
        // content at the bottom-end corner. It shares showBlackTop with the bottom sheet.
        if (!isTypeHidden) SummaryTypeView(summaryType = 1, modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp), showBlackTop = showBlackTop)
    }
    // The sheet is composed only while showImageFull is true, and it gets prevImageFull's current
    // value as its close action.
    if (showImageFull.value) FullScreenBottomSheet(
        "",
        showBottomSheet = showImageFull,
        showBlackTop = showBlackTop,
        onCloseAction = prevImageFull.value,
        onDismiss = {},
    ) {
        // The viewer opens on the page last stored by a pager tap and shows the first item's image
        // ids.
        ImageViewerView(ids = summaryState.itemList[0].images.map { img -> img.id }, initialPage = initialPage.value)
    }
}
