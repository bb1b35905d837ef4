/*
 * Builds the Compose screen body for adding or editing an entry, driven by an AddState snapshot
 * and reporting every user change to AddViewModel as an AddViewEvent. The layout is one column
 * with two parts. The upper part holds a type selector, a title field, a rich-text description, a
 * fading image list and a scrollable row of chosen tags, collections and a parent mention. The
 * lower part is a fixed bottom row of action buttons and the add button. The class owns no data;
 * it only reads the constructor values each time invoke composes and forwards callbacks.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.addView

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.imagePicker.DraggableImageList
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.AddButton
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.BottomAction
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.RadioBox
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.RichTextEditor
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.RichTextEditorAction
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.TitleInputView
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.StressColor
import com.example.bujoandroid.ui.theme.ThirdBgColor
import com.mohamedrejeb.richeditor.model.RichTextState
import kotlin.jvm.internal.Ref

/**
 * Holds everything the screen body needs as constructor values. The Ref.ObjectRef wrappers are
 * read through element at composition time, so the screen uses whatever object each ref holds at
 * that moment. Both the editor and the formatting toolbar read richTextState, which is why they
 * must share the same holder.
 */
internal class AddViewScaffoldContent(
    private val state: AddState,
    private val isShowTagCoAndAtView: MutableState<Boolean>,
    private val viewModel: AddViewModel,
    private val spacingTop: Int,
    private val titleFocusRequester: Ref.ObjectRef<FocusRequester>,
    private val descriptionFocusRequester: Ref.ObjectRef<FocusRequester>,
    private val descriptionFocused: Ref.ObjectRef<MutableState<Boolean>>,
    private val richTextState: Ref.ObjectRef<RichTextState>,
    private val showDescCount: Boolean,
    private val showBlackTop: MutableState<Boolean>,
    private val isAddBtnLoading: Boolean,
    private val context: Context,
    private val navController: NavHostController
) {
    /**
     * As an operator, callers can pass an instance directly where a scaffold content lambda taking
     * PaddingValues is expected, for example content(innerPadding).
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Applies only the scaffold's top and bottom padding. consumeWindowInsets then marks those
        // insets as used, so the following imePadding adds just the part of the keyboard height
        // not already covered. Without it, the bottom inset would be counted twice when the
        // keyboard opens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
                .consumeWindowInsets(innerPadding)
                .imePadding()
                .background(color = MaterialTheme.colorScheme.MainBgColor)
        ) {
            // Weight 1f gives this column all height left over after the bottom action row, so the
            // action row stays pinned at the bottom and the editor area shrinks when the keyboard
            // appears.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp)
            ) {
                // Radio select
                RadioBox(state.type, false) { type: Short ->
                    viewModel.onEvent(
                        AddViewEvent.ChangeType(
                            type = type
                        )
                    )
                }
                // spacingTop is a plain Int converted to dp here, so the caller's value is treated
                // as density-independent pixels.
                Spacer(modifier = Modifier.height(spacingTop.dp))
                // Title textField begin
                TitleInputView(
                    title = state.title,
                    singleLine = state.toNext,
                    titleFocused = titleFocusRequester.element,
                    descriptionFocusRequester = descriptionFocusRequester.element,
                    descriptionFocused = descriptionFocused.element,
                    placeholder = stringResource(R.string.title),
                    onTitleValueChange = { title ->
                        viewModel.onEvent(
                            AddViewEvent.TitleValueChange(
                                title = title
                            )
                        )
                    }
                )
                // Title textField end
                Spacer(modifier = Modifier.height(9.dp))
                // Description textField begin
                Box(modifier = Modifier
                    .weight(weight = 1f, fill = true)
                ) {
                    // The description editor and counter are composed only after isInitFiinsh
                    // turns true. Until then the weighted Box stays empty but still reserves the
                    // space, so the layout does not jump when the editor appears.
                    if (state.isInitFiinsh) {
                        // The editor gets both the plain desc and desc_ns from state. Its callback
                        // sends both values back together in one DescTextChange, so the view model
                        // receives them as a pair.
                        RichTextEditor(
                            placeholder = stringResource(R.string.description),
                            inputText = state.desc,
                            inputTextHtml = state.desc_ns,
                            state = richTextState.element
                        ) { value, valueNs ->
                            viewModel.onEvent(
                                AddViewEvent.DescTextChange(
                                    desc = value,
                                    desc_ns = valueNs
                                )
                            )
                        }

                        // Shows a counter only when counting is enabled and the description is
                        // non-empty. For example, a desc of "hello" displays 5.
                        if (showDescCount && state.desc.isNotEmpty()) {
                            // The count is the String length of the plain desc, not of desc_ns.
                            // BottomEnd alignment inside the Box overlays it on the editor's lower
                            // right corner.
                            Text(
                                text = state.desc.length.toString(),
                                modifier = Modifier
                                    .padding(end = 2.dp)
                                    .align(Alignment.BottomEnd),
                                color = MaterialTheme.colorScheme.FontFourColor,
                                fontSize = 13.sp,
                                fontWeight = ConstantsBase.bujoBlod,
                                lineHeight = 13.sp
                            )
                        }
                    }
                }
                // Description textField end

                // Bits panel begin
                // When bits are chosen, the image list fades in.
                if (state.chooseBits.isNotEmpty()) {
                    // This remembered flag lives inside the if branch. When chooseBits becomes
                    // empty the branch leaves composition and the flag is discarded, so a later
                    // non-empty list starts from false again and fades in again.
                    val contentAnimating = remember { mutableStateOf(false) }

                    // Keyed on Unit, this effect runs once each time the branch enters
                    // composition. Because it runs after the first frame, the animation below
                    // first sees a target of 0f and only then 1f; starting the flag at true would
                    // skip the fade.
                    LaunchedEffect(Unit) {
                        // Flipping the flag recomposes with a new target, which starts the tween.
                        setAnimating(contentAnimating, true)
                    }

                    // Alpha moves from 0f to 1f over 200 ms after the flag flips. Later
                    // recompositions keep the target at 1f, so the list stays fully visible.
                    val contentAnimationValue by animateFloatAsState(
                        targetValue = if (isAnimating(contentAnimating)) 1f else 0f,
                        animationSpec = tween(durationMillis = 200)
                    )

                    // The gap above the list sits inside the same if branch, so it disappears
                    // together with the list.
                    Spacer(modifier = Modifier.height(8.dp))
                    // The alpha is applied to the wrapping Box, so the whole image list fades as
                    // one unit.
                    Box(modifier = Modifier.alpha(contentAnimationValue)) {
                        // Reordering reports the sorted list through BitsDraggableChange, and
                        // deleting reports the single removed item through BitsListDelete. The
                        // list shown is whatever state.chooseBits holds after the view model
                        // handles those events.
                        DraggableImageList(
                            showBlackTop,
                            images = state.chooseBits,
                            onSorted = { bits ->
                                viewModel.onEvent(
                                    AddViewEvent.BitsDraggableChange(bits)
                                )
                            },
                            onDelete = { item ->
                                viewModel.onEvent(
                                    AddViewEvent.BitsListDelete(
                                        bitSelect = item
                                    )
                                )
                            }
                        )
                    }
                    // Adds the gap only when the chip row below will be drawn, so no empty space
                    // remains under the images otherwise.
                    if (isShowTagCoAndAtView.value) {
                        // Keeps the images and the chip row from touching.
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }

                // Bits end


                // Bottom choose lists begin
                if (isShowTagCoAndAtView.value) {
                    // horizontalScroll comes before padding, so the 16 dp inset sits inside the
                    // scrolled content and scrolls with the chips.
                    Row(
                        modifier = Modifier
                            .horizontalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Tags are drawn first, in chooseTags order, then collections, then the
                        // parent mention, all in one scrolling line.
                        for (item in state.chooseTags) {
                            // Each tag shows as "#" plus its name. Tapping it removes that tag
                            // through TagsListDelete. A null indication means no ripple is drawn
                            // on tap.
                            Text(
                                text = "#${item.name}",
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .background(
                                        color = MaterialTheme.colorScheme.ThirdBgColor,
                                        shape = RoundedCornerShape(5.dp)
                                    )
                                    .padding(
                                        horizontal = 7.dp,
                                        vertical = 3.dp
                                    )
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {
                                            viewModel.onEvent(
                                                AddViewEvent.TagsListDelete(item)
                                            )
                                        }
                                    ),
                                fontSize = 12.sp,
                                color = MaterialTheme.colorScheme.FontSecondColor,
                                lineHeight = 12.sp
                            )
                        }
                        // Each chosen collection shows as an icon plus its name in MainColor,
                        // unlike tags, which use FontSecondColor on a ThirdBgColor background.
                        for (item in state.chooseCollection) {
                            // The whole icon-and-name Row is the tap target, so a tap on either
                            // part sends CollListDelete for that item.
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(2.dp),
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {
                                            viewModel.onEvent(
                                                AddViewEvent.CollListDelete(item)
                                            )
                                        }
                                    )
                            ) {
                                // Fixed at 11 dp and tinted to match the collection name text
                                // beside it.
                                Icon(
                                    imageVector = ConstantsBase.collectionImageVector,
                                    contentDescription = "集子",
                                    modifier = Modifier.size(11.dp),
                                    tint = MaterialTheme.colorScheme.MainColor
                                )
                                // The string template converts the name to text even if it is not
                                // a String.
                                Text(
                                    text = "${item.name}",
                                    fontSize = 12.sp,
                                    color = MaterialTheme.colorScheme.MainColor,
                                    lineHeight = 12.sp
                                )
                            }
                        }
                        // The mention appears only when a parent id is set. It is shown by
                        // bullet_item_father_name, while presence is decided by
                        // bullet_item_father_id.
                        if (state.bullet_item_father_id.isNotEmpty()) {
                            // Shown as "@" plus the parent name in StressColor. Tapping it sends
                            // FatherDelete, which carries no payload.
                            Text(
                                text = "@${state.bullet_item_father_name}",
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = {
                                            viewModel.onEvent(AddViewEvent.FatherDelete)
                                        }
                                    ),
                                fontSize = 12.sp,
                                color = MaterialTheme.colorScheme.StressColor,
                                lineHeight = 12.sp
                            )
                        }
                    }
                }
                // Bottom choose lists end
            }
            // Bottom function column begin
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(end = 16.dp)
            ) {
                // Bottom button lists begin
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(7.dp),
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp)
                        .horizontalScroll(rememberScrollState())
                ) {
                    /**
                     * Begin button lists
                     */
                    Spacer(modifier = Modifier.width(3.dp))
                    // When no item is being edited, editItem is null and parentId falls back to an
                    // empty string. The current title, sub entries, importance, tags and
                    // collections are passed in. Each callback only wraps its result in the
                    // matching AddViewEvent.
                    BottomAction(
                        parentId = state.editItem?.id ?: "",
                        navController = navController,
                        parentTitle = state.title,
                        subEntries = state.chooseSubList,
                        showBlackTop = showBlackTop,
                        important = state.is_important,
                        tags = state.chooseTags,
                        collections = state.chooseCollection,
                        onTagsSelected = { list ->
                            viewModel.onEvent(
                                AddViewEvent.TagsListChange(list)
                            )
                        },
                        onMention = { fatherId: String, fatherName: String ->
                            viewModel.onEvent(
                                AddViewEvent.FatherChange(
                                    fatherId,
                                    fatherName
                                )
                            )
                        },
                        onCollectionsSelected = { coList ->
                            viewModel.onEvent(
                                AddViewEvent.CollectionChange(
                                    coList
                                )
                            )
                        },
                        onImagePicked = { bits ->
                            viewModel.onEvent(
                                AddViewEvent.BitsListChange(bits)
                            )
                        },
                        onImportant = {
                            viewModel.onEvent(
                                AddViewEvent.ChangeImportant
                            )
                        },
                        onSubEntriesSelected = { items ->
                            viewModel.onEvent(
                                AddViewEvent.SubListChange(items)
                            )
                        }
                    )
                    // Uses the same RichTextState as the editor above, so toolbar actions act on
                    // the text the user is editing.
                    RichTextEditorAction(richTextState = richTextState.element)
                    /**
                     * End button lists
                     */
                }
                // Bottom button lists end
                // Add button begin
                AddButton(
                    isAddBtnLoading
                ) { addItem(viewModel, context) }
                // Add button end
            }
            // Bottom function column end
        }
    }

    /**
     * Reads the fade flag that setAnimating writes; the animation target is derived from this
     * value.
     */
    private fun isAnimating(state: MutableState<Boolean>): Boolean {
        // Reading value inside composition subscribes the caller to changes, which is what lets
        // the flag flip restart the animation.
        return state.value
    }

    /**
     * Called from the LaunchedEffect coroutine. Writing value schedules recomposition of readers.
     */
    private fun setAnimating(state: MutableState<Boolean>, value: Boolean) {
        // Writing the same value again does not trigger a new recomposition, because
        // mutableStateOf uses structural equality by default.
        state.value = value
    }

    /**
     * Runs when the add button is tapped. It passes the constructor's context into AddItem, so the
     * view model receives the same Context this screen was built with.
     */
    private fun addItem(model: AddViewModel, context: Context) {
        // The button shows isAddBtnLoading but does not check it here. Whether repeated taps while
        // loading are ignored depends on AddButton or the view model.
        model.onEvent(
            AddViewEvent.AddItem(
                context
            )
        )
    }

}
