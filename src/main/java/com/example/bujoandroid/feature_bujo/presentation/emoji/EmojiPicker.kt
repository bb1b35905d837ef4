/*
 * Shows an emoji picker screen that loads emojis from a JSON resource, lets the user search or
 * browse them by category, and reports the chosen character through onEmojiSelected. Loading runs
 * once in a LaunchedEffect on the IO dispatcher and fills the emojis state. A spinner shows while
 * isLoading is true; after that come the grid and a bottom category bar. The search text and the
 * selected category together decide which emojis the grid shows. A "Custom" title-bar action opens
 * a custom-entry sheet for pro users, or a purchase sheet for everyone else.
 */
package com.example.bujoandroid.feature_bujo.presentation.emoji

import android.content.Context
import androidx.compose.foundation.LocalIndication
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.BaseInputView
import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.util.NavTitleBtnAction
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.User.buy.ProBuyView
import com.example.bujoandroid.ui.theme.LineColor
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.ThirdBgColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EmojiPicker(
    onProvideAction: (NavTitleBtnAction) -> Unit,
    context: Context,
    isPro: Boolean,
    emojiJsonResId: Int,
    onEmojiSelected: (String) -> Unit
) {
    // The list and the loading flag are both handed to loadEmojis, which runs off the main thread;
    // the UI only reads them, and it shows the spinner for as long as isLoading is true.
    var emojis = remember { mutableStateOf<List<EmojiObject>>(listOf()) }
    var isLoading = remember { mutableStateOf(true) }
    var search = remember { mutableStateOf("") }
    // textField keeps the cursor and selection for the input, while search holds only its plain
    // text; the input callback updates the two together so they stay in step.
    var textField = remember { mutableStateOf(TextFieldValue(search.value)) }

    // These names are matched as case-insensitive substrings of each emoji's category, and they
    // pair by index with categoriesEmoji below.
    val categories = listOf(
        "Smileys & Emotion",
        "People & Body",
        "Animals & Nature",
        "Food & Drink",
        "Travel & Places",
        "Activities",
        "Objects",
        "Symbols",
        "Flags",
    )
    // Must have at least as many entries as categories (nine here), since the bar reads
    // categoriesEmoji[index] for each category and a shorter list would throw.
    val categoriesEmoji = listOf("😀", "👨‍🦰", "🐒", "🍔", "🚗", "⚽️", "🔦", "1️⃣", "🚩")
    val selectedCategory = remember { mutableStateOf(categories[0]) }
    // skipPartiallyExpanded makes the custom sheet open straight to full height, with no half-open
    // step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showSheet = remember { mutableStateOf(false) }
    val scope: CoroutineScope = rememberCoroutineScope()
    // These three states are handed to FullScreenBottomSheet: whether it is shown, its black-top
    // flag, and a close request that ProBuyView's dismiss sets.
    val showProBuySheet = remember { mutableStateOf(false) }
    val closeProBuy = remember { mutableStateOf(false) }
    val proBuySheetState = remember { mutableStateOf(false) }
    val isChinese = Utils.isChineseLocale(context)

    // Keyed on Unit, so it runs once each time the picker enters composition: it waits 500 ms,
    // then parses on Dispatchers.IO, and leaving composition cancels it.
    LaunchedEffect(Unit) {
        delay(500)
        withContext(Dispatchers.IO) {
            loadEmojis(context, emojiJsonResId, emojis, isLoading)
        }
    }

    // Registers the title-bar button once; the label follows the device locale, and the unused
    // second slot gets an empty label and a no-op click.
    LaunchedEffect(Unit) {
        val rightText = if (isChinese) "自定义" else "Custom"
        onProvideAction(
            NavTitleBtnAction(
                label1 = rightText,
                onClick1 = {
                    if (!isPro){
                        showProBuySheet.value = true
                    }else{
                        showSheet.value = true
                    }
                },
                label2 = "",
                onClick2 = {},
            )
        )
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.MainBgColor)
    ) {
        Spacer(
            modifier = Modifier.height(10.dp)
        )
        // Each keystroke updates both states, and the change to search forces filteredEmojis to be
        // recomputed.
        BaseInputView(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = textField.value,
            placeholder = stringResource(R.string.search_emoji),
            onTitleValueChange = { newTitle ->
                textField.value = newTitle
                search.value = newTitle.text
            }
        )
        Spacer(
            modifier = Modifier.height(10.dp)
        )
        // weight(1f) lets this box take all the height left below the search field, and the
        // category bar is overlaid at its bottom.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            if (isLoading.value) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(top = 40.dp)
                            .align(Alignment.TopCenter)
                    )
                }
            } else {
                // Cached until the list, the category or the search text changes. With a blank
                // search (spaces count as blank) it shows the selected category and drops
                // multi-code sequences, e.g. codes "1F44D 1F3FB" contains a space and is hidden,
                // unless the category contains "country-flag". With a non-blank search it ignores
                // the category and matches the name case-insensitively or the character exactly.
                val filteredEmojis = remember(emojis.value, selectedCategory.value, search.value) {
                    if (search.value.isBlank()) {
                        emojis.value.filter { emoji ->
                            emoji.category.contains(
                                selectedCategory.value,
                                ignoreCase = true
                            ) && (!emoji.codes.contains(" ") || emoji.category.contains("country-flag"))
                        }
                    } else {
                        emojis.value.filter { emoji ->
                            emoji.name.contains(search.value, ignoreCase = true)
                                    || emoji.char.contains(search.value)
                        }
                    }
                }

                // Nine fixed columns; the 55 dp bottom padding matches the height of the category
                // row drawn over the bottom of this box.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(9),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 55.dp),
                    contentPadding = PaddingValues(start = 8.dp, end = 8.dp, bottom = 10.dp),
                ) {
                    // Built once per grid content pass from the current filtered list, then called
                    // for each index with the grid item scope.
                    val emojiGridItem = EmojiGridItem(filteredEmojis) { selectedEmoji ->
                        onEmojiSelected(selectedEmoji)
                    }
                    items(filteredEmojis.size) { index ->
                        emojiGridItem(this, index)
                    }
                }
            }

            // The category bar appears only after loading, so it never shows over the spinner.
            if (!isLoading.value) {
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                ) {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.LineColor
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(55.dp)
                            .background(MaterialTheme.colorScheme.MainBgColor)
                            .horizontalScroll(rememberScrollState()),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(8.dp))
                        categories.forEachIndexed { index, it ->
                            val item = categoriesEmoji[index]
                            // The selected category gets the third background color, and every
                            // other category uses the main background.
                            val bgColor = if (selectedCategory.value == it) {
                                MaterialTheme.colorScheme.ThirdBgColor
                            } else {
                                MaterialTheme.colorScheme.MainBgColor
                            }
                            val interactionSource = remember { MutableInteractionSource() }
                            val indication = LocalIndication.current

                            // The clip comes before the clickable, so the ripple stays inside the
                            // rounded 45 by 32 dp box, and wrapContentSize centers the glyph in
                            // it.
                            Text(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(7.dp))
                                    .background(
                                        bgColor,
                                        shape = MaterialTheme.shapes.small
                                    )
                                    .width(45.dp)
                                    .height(32.dp)
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = indication,
                                        onClick = {
                                            selectedCategory.value = it
                                        }
                                    )
                                    .wrapContentSize(Alignment.Center),
                                text = item,
                                fontSize = 18.sp
                            )
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
            }
        }
    }

    // Reached only from the pro path of the title action; dismissing the sheet clears showSheet,
    // and the content also gets that state along with the picker's scope and the selection
    // callback.
    if (showSheet.value) {
        FixedFontModalBottomSheet(
            onDismissRequest = {
                showSheet.value = false
            },
            sheetState = sheetState
        ) {
            EmojiPickerSheetContent(
                sheetState = sheetState,
                scope = scope,
                onEmojiSelected = onEmojiSelected,
                showSheet = showSheet
            ).Content()
        }
    }

    // Reached when a non-pro user taps the title action; the sheet is driven by showProBuySheet
    // and receives closeProBuy's current value as its close request.
    if (showProBuySheet.value) {
        FullScreenBottomSheet(
            title = "Bujo Pro",
            showBottomSheet = showProBuySheet,
            showBlackTop = proBuySheetState,
            onCloseAction = closeProBuy.value,
        ) {
            ProBuyView(
                onDismiss = {
                    closeProBuy.value = true
                    scope.launch {
                        // ProBuyView's dismiss first sets closeProBuy to true and then passes that
                        // same state to resetProBuyAction in a coroutine on the picker's scope.
                        resetProBuyAction(
                            onCloseProBuyAction = closeProBuy
                        )
                    }
                }
            )
        }
    }
}
