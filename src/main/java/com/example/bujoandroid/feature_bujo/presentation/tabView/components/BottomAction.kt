package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Segment
import androidx.compose.material.icons.automirrored.outlined.FormatListBulleted
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AlternateEmail
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.imagePicker.SystemImagePicker
import com.example.bujoandroid.core.components.imagePicker.TakePhotoPicker
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.ui.theme.bujoRed
import com.example.bujoandroid.ui.theme.fontSecondColor
import com.example.bujoandroid.ui.theme.oldBgColor
import com.example.bujoandroid.ui.theme.whiteColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//底部操作栏
@Composable
fun BottomAction(
    parentTitle: String = "",
    navController: NavHostController,
    parentId: String = "",
    subEntries : List<Bullet_task_link> = listOf(),
    showBlackTop: MutableState<Boolean>,
    important:Boolean = false,
    tags: List<SelectItem> = listOf(),
    collections: List<SelectItem> = listOf(),
    onTagsSelected: (List<SelectItem>) -> Unit = {},
    onMention: (String,String) -> Unit = { _, _ -> },
    onCollectionsSelected: (List<SelectItem>) -> Unit = {},
    onImagePicked: (List<Bitmap>) -> Unit,
    onImportant:()->Unit={},
    onSubEntriesSelected: (List<Bullet_task_link>) -> Unit = {},
) {
    // 底部弹窗状态
    val showTagsSheet = remember { mutableStateOf(false) }       // 是否显示“添加标签”弹窗
    // Only ever written back to false in this function, 300 ms after Done.
    val tagsSheetBigMode = remember { mutableStateOf(false) }    // 标签弹窗是否全屏模式
    val showCollectionsSheet = remember { mutableStateOf(false) } // 是否显示“添加集子”弹窗
    val collectionsSheetBigMode = remember { mutableStateOf(false) } // 集子弹窗是否全屏模式
    val showMentionSheet = remember { mutableStateOf(false) }    // 是否显示提及弹窗
    val mentionSheetBigMode = remember { mutableStateOf(false) } // 提及弹窗全屏模式
    // Starts at 1, so confirming the mention sheet without changing it still sends a type.
    val selectedIndex = remember { mutableStateOf(1) }           // 提及类型索引
    // Read once when first remembered, so the default date is the moment the bar entered
    // composition, not the moment the sheet opens.
    val selectedDate = remember { mutableStateOf(Utils.Companion.now) }  // 选中的日期
    val showImagePicker_photo = remember { mutableStateOf(false) }    //显示系统图片选择
    val showImagePicker_camera = remember { mutableStateOf(false) }    //显示向相机请求图片
    val showSubEntries = remember { mutableStateOf(false) } //显示添加子条目的弹窗
    val subEntriesSheetBigMode = remember { mutableStateOf(false) }    // 子条目弹窗全屏模式
    // May be null when no keyboard controller is available, hence the safe calls below.
    val keyboard = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    // 已选标签/集子列表
    val selectedTags = remember { mutableStateOf<Set<SelectItem>?>(null) }
    val selectedCollections = remember { mutableStateOf<Set<SelectItem>?>(null) }
    // Kept outside the sheet blocks, so a choice survives closing and reopening the sheet while
    // the bar stays composed.
    val selectedItems = remember { mutableStateOf<Set<Bullet_task_link>?>(null) }

    //标签状态
    LaunchedEffect(showTagsSheet.value) {
        if (showTagsSheet.value) {
            scope.launch {
                delay(250) // 小弹窗显示动画 250ms
            }
        } else {
            // 关闭弹窗时，同步收起键盘
            keyboard?.hide()
        }
    }
    //集子状态
    LaunchedEffect(showCollectionsSheet.value) {
        if (showCollectionsSheet.value) {
            scope.launch {
                delay(250)
            }
        } else {
            keyboard?.hide()
        }
    }
    //mention状态
    LaunchedEffect(showMentionSheet.value) {
        if (showMentionSheet.value) {
            scope.launch {
                delay(250)
            }
        } else {
            keyboard?.hide()
        }
    }
    //系统图片状态
    LaunchedEffect(showImagePicker_photo.value) {
        if (showImagePicker_photo.value) {
            scope.launch {
                Log.d("imagePicker", "launch")
                delay(250)
            }
        } else {
            // Logged on every change to false, including the first composition, not only after a
            // real close.
            Log.d("imagePicker", "close")
            keyboard?.hide()
        }
    }
    //相机状态
    LaunchedEffect(showImagePicker_camera.value) {
        if (showImagePicker_camera.value) {
            scope.launch {
                delay(250)
            }
        } else {
            keyboard?.hide()
        }
    }
    //子条目状态
    LaunchedEffect(showSubEntries.value) {
        if (showSubEntries.value) {
            scope.launch {
                delay(250)
            }
        } else {
            keyboard?.hide()
        }
    }
    // All sheets and pickers are siblings of the button row inside this Box. More than one could
    // be composed if several flags were true at once.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // 底部行内按钮：标签、集子、提及、导入照片、相机拍照、重要程度、子条目
        Row(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DescActionButton(
                imageVector = Icons.Default.Tag,
                false,
                title = "标签",
                onClick = { showTagsSheet.value = true }   // 点击打开标签弹窗
            )
            DescActionButton(
                imageVector = Icons.AutoMirrored.Outlined.FormatListBulleted,
                false,
                title = "集子",
                onClick = { showCollectionsSheet.value = true }
            )
            DescActionButton(
                imageVector = Icons.Default.AlternateEmail,
                false,
                title = "at",
                onClick = { showMentionSheet.value = true }
            )
            DescActionButton(
                imageVector = Icons.Outlined.Image,
                false,
                title = "image",
                onClick = { showImagePicker_photo.value = true }
            )
            DescActionButton(
                imageVector = Icons.Outlined.CameraAlt,
                false,
                title = "camera",
                onClick = { showImagePicker_camera.value = true }
            )
            // This button has no sheet. It only calls onImportant, and the caller's important flag
            // picks red or the secondary font colour.
            DescActionButton(
                imageVector = Icons.Outlined.ErrorOutline,
                false,
                title = "important",
                renderColor = if(important) MaterialTheme.colorScheme.bujoRed else MaterialTheme.colorScheme.fontSecondColor,
                onClick = {onImportant()}
            )
            // The highlight follows the caller's subEntries, not the selection made in the sheet.
            // It turns red only once the parent has a non-empty list.
            DescActionButton(
                imageVector = Icons.AutoMirrored.Filled.Segment,
                false,
                title = "subItem",
                onClick = { showSubEntries.value = true },
                renderColor = if(subEntries.isNotEmpty()) MaterialTheme.colorScheme.bujoRed else MaterialTheme.colorScheme.fontSecondColor
            )
        }
        //标签底部弹窗
        if (showTagsSheet.value) {
            // The sheet gets the MutableState itself rather than its value. Anything the sheet
            // writes to it decides whether this block stays composed.
            FullScreenBottomSheet(
                title = stringResource(R.string.addTag),  // 弹窗标题
                showSheet = showTagsSheet,
                showBlackTop = showBlackTop,
                bigMode = tagsSheetBigMode.value,        // 是否全屏
                content = {
                    val context = LocalContext.current
                    SelectList<SelectItem>(
                        items = TagBankManager.tagBank, // 所有可选标签
                        selectedItems = selectedTags.value,  // 已选标签
                        onSelectionChange = { selectedTags.value = it },
                        context = context,
                        singleSelect = false             // 允许多选
                    )
                },
                actions = {
                    Button(
                        onClick = {
                            // 点击“完成”：通知外部并收起全屏
                            val tagsToPass = selectedTags.value?.toList() ?: tags
                            onTagsSelected(tagsToPass)
                            scope.launch { delay(300); tagsSheetBigMode.value = false }
                        },
                        contentPadding = PaddingValues(horizontal = 14.dp),
                        modifier = Modifier.wrapContentHeight()
                    ) {
                        Text(
                            text = stringResource(R.string.done),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            )
        }

        //集子底部弹窗
        if (showCollectionsSheet.value) {
            // This mirrors the tags sheet and keeps its own selection and full-screen state.
            FullScreenBottomSheet(
                title = stringResource(R.string.add_coll),  // 弹窗标题
                showSheet = showCollectionsSheet   ,
                showBlackTop = showBlackTop,
                bigMode = collectionsSheetBigMode.value,        // 是否全屏
                content = {
                    val context = LocalContext.current
                    SelectList<SelectItem>(
                        items = TagBankManager.collectionBank, // 所有可选集子
                        selectedItems = selectedCollections.value,
                        onSelectionChange = { selectedCollections.value = it },
                        context = context,
                        singleSelect = false             // 允许多选
                    )
                },
                actions = {
                    Button(
                        onClick = {
                            val collectionsToPass = selectedCollections.value?.toList() ?: collections
                            onCollectionsSelected(collectionsToPass)
                            scope.launch { delay(300); collectionsSheetBigMode.value = false }
                        },
                        contentPadding = PaddingValues(horizontal = 14.dp),
                        modifier = Modifier.wrapContentHeight()
                    ) {
                        Text(
                            text = stringResource(R.string.done),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            )
        }

        //提及底部弹窗
        if (showMentionSheet.value) {
            // This sheet uses customContent instead of content and holds no list selection. Its
            // state lives in selectedIndex and selectedDate.
            FullScreenBottomSheet(
                title = stringResource(R.string.add_coll),   // 这里标题与集子相同，可单独定义
                showSheet = showMentionSheet     ,
                showBlackTop = showBlackTop,
                bigMode = mentionSheetBigMode.value,
                customContent = {
                    MentionSelectView(
                        selectedIndex = selectedIndex,
                        selectedDate = selectedDate
                    )
                },
                actions = {
                    Button(
                        onClick = {
                            onMention(selectedIndex.value.toString(), selectedDate.value)
                            scope.launch { delay(300); mentionSheetBigMode.value = false }
                        },
                        contentPadding = PaddingValues(horizontal = 14.dp),
                        modifier = Modifier.wrapContentHeight()
                    ) {
                        Text(stringResource(R.string.done), style = MaterialTheme.typography.labelSmall)
                    }
                }
            )
        }

        //图片选择器
        if (showImagePicker_photo.value) {
            // The picker stays composed only while the flag is true. Both callbacks reset the
            // flag, so the same button can open it again. If neither callback fires, the flag
            // stays true.
            SystemImagePicker(
                onImagePicked = {list ->
                    onImagePicked(list)
                    showImagePicker_photo.value=false
                },
                onCancel = {showImagePicker_photo.value=false}
            )
        }

        //相机
        if (showImagePicker_camera.value) {
            // The camera yields a single Bitmap. It is wrapped in a one-element list so
            // onImagePicked gets the same shape as from the gallery picker.
            TakePhotoPicker(
                onImagePicked = {bit ->
                    onImagePicked(listOf(bit))
                    showImagePicker_camera.value=false
                },
                onCancel = {showImagePicker_camera.value=false}
            )
        }

        //子条目
        if (showSubEntries.value) {
            // The sheet has two actions. Adding a new entry navigates away without calling
            // onSubEntriesSelected. Only Done reports the chosen items.
            FullScreenBottomSheet(
                title = stringResource(R.string.subEntry),
                showSheet = showSubEntries,
                backgroundColor = MaterialTheme.colorScheme.oldBgColor,
                showBlackTop = showBlackTop,
                bigMode = subEntriesSheetBigMode.value,
                content = {
                    SelectList<Bullet_task_link>(
                        singleSelect = true,
                        items = TagBankManager.subEntriesBank,
                        showCheck = false,
                        selectedItems = selectedItems.value,
                        onSelectionChange = { selectedItems.value = it },
                    )
                },
                actions = {
                    Button(
                        onClick = {
                            navController.navigate("bulletLog/${Utils.now}?curTitle=${
                                if (parentTitle.isEmpty())Utils.encodeDollar("drafts1")
                                else Utils.encodeDollar(parentTitle)
                            }&sourceId=${if (Utils.isAutoId(parentId)) "drafts1" else parentId}&parentId=${Utils.now}")
                        },
                        contentPadding = PaddingValues(horizontal = 14.dp),
                        modifier = Modifier.wrapContentHeight()
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Icon(
                                Icons.Default.Add,
                                contentDescription = "添加条目",
                                modifier = Modifier.size(14.dp),
                                tint = MaterialTheme.colorScheme.whiteColor
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = stringResource(R.string.addNewEntry),
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(7.dp))
                    Button(
                        onClick = {
                            onSubEntriesSelected(selectedItems.value?.toList() ?: emptyList())
                        },
                        contentPadding = PaddingValues(horizontal = 14.dp),
                        modifier = Modifier.wrapContentHeight()
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Text(
                                text = stringResource(R.string.done),
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
            )
        }
    }
}
