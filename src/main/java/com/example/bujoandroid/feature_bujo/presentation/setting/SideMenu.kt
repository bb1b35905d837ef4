/*
 * Builds the side drawer: a scrolling column with the top bar, shortcut rows for statistics and
 * uncategorized entries, a collection list and a tag list each under a header that opens an add
 * sheet, and a settings row, every row navigating by string route on the shared NavHostController.
 * Boolean states remembered in SideMenu link the parts: tapping a header sets a show flag that
 * both composes a FullScreenBottomSheet and feeds StarBar. The sheet content hands back a
 * NavTitleBtnAction that becomes the sheet's trailing title button. Closing after a submit runs in
 * the coroutine scope remembered here, so that work stops if the menu leaves composition.
 * SideMenuItem draws the plain icon-and-label rows.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.LabelOff
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Percent
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.core.util.NavTitleBtnAction
import com.example.bujoandroid.feature_bujo.presentation.collection.AddCollectionView
import com.example.bujoandroid.feature_bujo.presentation.collection.SideCollectionView
import com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop.SideTopView
import com.example.bujoandroid.feature_bujo.presentation.tag.AddTagView
import com.example.bujoandroid.feature_bujo.presentation.tag.SideTagView
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.IconColor
import com.example.bujoandroid.ui.theme.MainBgColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Takes onBack only as the top view's close action; navController drives every route here, and the
 * same modifier is applied to both the outer Box and the scrolling Column.
 */
@Composable
fun SideMenu(
    onBack: () -> Unit = {},
    navController: NavHostController,
    modifier: Modifier = Modifier,
) {

    // Each show flag gates one sheet further down; each submitted flag is passed to its sheet as
    // onCloseAction and is raised once that sheet's content reports a finished add.
    val showAddTag = remember { mutableStateOf(false) }
    val addTagSubmitted = remember { mutableStateOf(false) }
    val showAddCollection = remember { mutableStateOf(false) }
    val collectionSubmitted = remember { mutableStateOf(false) }
    // Filled by the sheet content with the button it wants in the sheet's title row; while it is
    // null the trailing slot renders nothing.
    val addTagAction = remember { mutableStateOf<NavTitleBtnAction?>(null) }
    val addCollectionAction = remember { mutableStateOf<NavTitleBtnAction?>(null) }
    // A single busy flag is handed to both sheets as showBlackTop, so the tag and collection
    // sheets share it.
    val sheetBusy = remember { mutableStateOf(false) }
    // Remembered so coroutines started by the sheets are tied to SideMenu's lifetime rather than
    // to a sheet's.
    val scope: CoroutineScope = rememberCoroutineScope()
    // Written by both SideCollectionView and SideTagView, so it holds whichever list reported
    // last: if the collection list reports true and the tag list then reports false, it reads
    // false.
    val isSideListOpen = remember { mutableStateOf(false) }
    // Only the top value of the safe-drawing insets is used, to push the content below the status
    // bar area.
    val innerPadding: PaddingValues = WindowInsets.safeDrawing.asPaddingValues()
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        Column(
            modifier = modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(MaterialTheme.colorScheme.MainBgColor)
                .padding(horizontal = 16.dp)) {
            // With a 24dp top inset this gives 16 + 3 + 24 = 43dp above the top view.
            Spacer(Modifier.height(16.dp + 3.dp + innerPadding.calculateTopPadding()))
            SideTopView(
                navController = navController,
                onClose = onBack
            )
            // Gives 31dp above and below the shortcut block and 11dp between its two rows.
            Column(
                modifier = Modifier.padding(vertical = 16.dp + 15.dp),
                verticalArrangement = Arrangement.spacedBy(11.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Routes are plain strings; Navigation throws if no destination in the graph
                // matches the string exactly.
                SideMenuItem(
                    title = stringResource(R.string.statistics),
                    icon = Icons.Default.Percent,
                    onClick = {
                        navController.navigate("GoStatisticsShowView")
                    }
                )
                SideMenuItem(
                    title = stringResource(R.string.uncategorized),
                    icon = Icons.AutoMirrored.Outlined.LabelOff,
                    onClick = {
                        navController.navigate("goNoTagCollView")
                    }
                )
            }
            //coll
            val collSource = remember { MutableInteractionSource() }
            // With indication null there is no ripple, and tapping anywhere on the header row, not
            // only the plus icon, opens the add-collection sheet.
            Row(modifier = Modifier.fillMaxWidth().clickable(interactionSource = collSource, indication = null, onClick = {
                showAddCollection.value = true
            }), verticalAlignment = Alignment.CenterVertically){
                Text(
                    text = stringResource(R.string.coll),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.IconColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily.Monospace,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Size 26dp followed by 8dp end padding leaves an 18dp-wide area for the glyph,
                // keeping it off the row's right edge.
                Icon(Icons.Default.Add,
                    "add",
                    modifier = Modifier.size(26.dp).padding(end = 8.dp),
                    tint = MaterialTheme.colorScheme.IconColor
                )
            }
            // The id, name and icon go URL-encoded into the route's query string for the
            // collection list screen, so a name holding "&" or "/" arrives whole; Navigation
            // decodes each argument before the screen reads it.
            SideCollectionView({ id, name, icon ->
                navController.navigate("goCollListView?collId=${Uri.encode(id)}&collName=${Uri.encode(name)}&collIcon=${Uri.encode(icon)}")
            }, {
                isSideListOpen.value = it
            })
            //tag
            val tagSource = remember { MutableInteractionSource() }
            // Top padding comes before clickable, so the 31dp gap above the tag header is outside
            // the tap area.
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp + 15.dp)
                .clickable(interactionSource = tagSource, indication = null, onClick = {
                    showAddTag.value = true
                }), verticalAlignment = Alignment.CenterVertically){
                Text(
                    text = stringResource(R.string.tag),
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.IconColor,
                    fontSize = 16.sp,
                    fontFamily = FontFamily.Monospace,
                    lineHeight = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Icon(Icons.Default.Add,
                    "add",
                    modifier = Modifier.size(26.dp).padding(end = 8.dp),
                    tint = MaterialTheme.colorScheme.IconColor
                )
            }
            // The id, name and icon go URL-encoded into the route's query string for the tag
            // list screen (see the collection list above).
            SideTagView({ id, name, icon ->
                navController.navigate("goTagListView?tagId=${Uri.encode(id)}&tagName=${Uri.encode(name)}&tagIcon=${Uri.encode(icon)}")
            }, {
                isSideListOpen.value = it
            })
            // Gap before the settings row, matching the 31dp spacing used between the other
            // sections.
            Spacer(Modifier.height(16.dp + 15.dp))
            SideMenuItem(
                title = stringResource(R.string.settings),
                icon = Icons.Outlined.Settings,
                onClick = {
                    navController.navigate("goSettingView")
                }

            )
            Spacer(Modifier.height(16.dp + 15.dp))
        }
        // Drawn last in the Box so it sits above the column; it receives true while either add
        // sheet is requested or a side list last reported itself open.
        StarBar(showAddTag.value || showAddCollection.value || isSideListOpen.value)
    }
    // The sheet is composed only while its flag is true; it receives the MutableState itself
    // rather than its value, so it can read and write the same flag.
    if (showAddTag.value){
        FullScreenBottomSheet(stringResource(R.string.addTag),
            showAddTag,
            showBlackTop = sheetBusy,
            onCloseAction = addTagSubmitted.value,
            trailingIcon = {
                addTagAction.value?.let {
                    // Only the action's first label and click handler are turned into a
                    // NavigationButton.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(7.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        NavigationButton(
                            it.label1,
                            true,
                            onClick = it.onClick1
                        )
                    }
                }
            }) {
            // AddTagView for a new root tag; once it is added, the close flag pulses in the scope
            // remembered by SideMenu, so the work is cancelled if SideMenu leaves composition.
            SideMenuFullScreenContent(addTagAction, addTagSubmitted, scope)(this)
        }
    }
    // Same structure as the tag sheet, but the collection content and its close handling are built
    // inline here.
    if (showAddCollection.value){
        FullScreenBottomSheet(stringResource(R.string.add_coll),
            showAddCollection,
            showBlackTop = sheetBusy,
            onCloseAction = collectionSubmitted.value,
            trailingIcon = {
                addCollectionAction.value?.let {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(7.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        NavigationButton(
                            it.label1,
                            true,
                            onClick = it.onClick1
                        )
                    }
                }
            }) {
            // The first callback stores the content's NavTitleBtnAction so the trailing icon above
            // can show it.
            AddCollectionView(
                { it ->
                    addCollectionAction.value = it
                },
                true,
                false,
                onDismiss = {
                    collectionSubmitted.value = true
                    scope.launch {
                        // onDismiss raises collectionSubmitted before launching this, so the sheet
                        // sees onCloseAction true on the next recomposition; the follow-up runs in
                        // SideMenu's scope and gets the same state object.
                        sideMenuCollectionCloseAction(collectionSubmitted)
                    }
                },
                onSelectedItems = { list ->
                }
            )
        }
    }
}
/**
 * One icon-and-label row; the full row width is the tap target and, with indication null, shows no
 * ripple.
 */
@Composable
fun SideMenuItem(
    title: String,
    icon: ImageVector,
    onClick: () -> Unit = {}
) {
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = source, indication = null, onClick = {
                onClick()
            }),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Drawn at 18 + 2 = 20dp, with the title reused as its content description.
        Icon(
            icon,
            contentDescription = title,
            modifier = Modifier.size(18.dp + 2.dp),
            tint = MaterialTheme.colorScheme.FontMainColor
        )
        // 16 - 8 = 8dp between icon and label.
        Spacer(modifier = Modifier.width(16.dp - 8.dp))
        // Kept to one line and ellipsized when the title is wider than the space left in the row.
        Text(
            title,
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = 15.5.sp,
            lineHeight = 15.5.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
