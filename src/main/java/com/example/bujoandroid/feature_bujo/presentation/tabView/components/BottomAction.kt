/*
 * Renders a row of seven icon buttons for an entry being edited, and shows the sheet or picker
 * that each button opens. Six buttons each set a remembered show flag, and the matching
 * FullScreenBottomSheet or picker is composed only while that flag is true; the important button
 * calls onImportant instead. Choices made in a sheet come back through this function's callbacks.
 * Each sheet pairs its show flag with a close signal that is raised to true and reset to false 300
 * ms later. A LaunchedEffect keyed on each show flag handles the keyboard when that flag turns
 * false.
 */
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
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.util.NavTitleBtnAction
import com.example.bujoandroid.feature_bujo.presentation.sub.SubListView
import com.example.bujoandroid.feature_bujo.presentation.tag.AddTagView
import kotlin.jvm.internal.Ref
import com.example.bujoandroid.core.components.imagePicker.SystemImagePicker
import com.example.bujoandroid.core.components.imagePicker.TakePhotoPicker
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.ui.theme.BujoRed
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.OldBgColor
import com.example.bujoandroid.ui.theme.MyWhite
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
    // Raised to close the sheet (onCloseAction) and written back to false 300 ms later.
    val tagsSheetBigMode = remember { mutableStateOf(false) }    // 标签弹窗关闭动作
    val showCollectionsSheet = remember { mutableStateOf(false) } // 是否显示“添加集子”弹窗
    // Follows the same raise-then-reset pattern as tagsSheetBigMode, and is also handed to
    // CollectionSheetContent inside a Ref holder.
    val collectionsSheetBigMode = remember { mutableStateOf(false) } // 集子弹窗关闭动作
    val showMentionSheet = remember { mutableStateOf(false) }    // 是否显示提及弹窗
    // Nothing in this function writes this flag. It reaches the sheet's close action only through
    // the Ref passed to FatherSheetContent.
    val mentionSheetBigMode = remember { mutableStateOf(false) } // 提及弹窗关闭动作
    // Starts at 1 (day), the time type the father list is read for.
    val selectedIndex = remember { mutableStateOf(1) }           // 提及时间类型
    // Is fixed at the time of first composition and then stays remembered. FatherSheetContent and
    // FatherSheetTimeChoose each get a fresh Ref on every recomposition, but both Refs hold this
    // same MutableState. A date picked in the chooser is therefore the state the content reads,
    // and the same holds for selectedIndex.
    val selectedDate = remember { mutableStateOf(Utils.Companion.now) }  // 选中的日期
    // While this flag is true, the picker composable stays in composition. Its picked and closed
    // callbacks both set the flag back to false.
    val showImagePicker_photo = remember { mutableStateOf(false) }    //显示系统图片选择
    val showImagePicker_camera = remember { mutableStateOf(false) }    //显示向相机请求图片
    val showSubEntries = remember { mutableStateOf(false) } //显示添加子条目的弹窗
    // The sub-entries Done button raises this flag and a coroutine resets it 300 ms later, so the
    // next opening starts with a false close signal.
    val subEntriesSheetBigMode = remember { mutableStateOf(false) }    // 子条目弹窗关闭动作
    // The controller is nullable, so the closing branches below use a safe call and do nothing
    // when there is no controller.
    val keyboard = LocalSoftwareKeyboardController.current
    // Coroutines launched here, such as the 300 ms resets, belong to this composable and are
    // cancelled when BottomAction leaves composition.
    val scope = rememberCoroutineScope()
    // 已选标签/集子列表
    val selectedTags = remember { mutableStateOf<Set<SelectItem>?>(null) }
    // Written by onSelectedCollectionItems, which also forwards each change to
    // onCollectionsSelected right away. Done then sends the collections list once more.
    val selectedCollections = remember { mutableStateOf<Set<SelectItem>?>(null) }
    // Filled by SubListView's onListChange, which also forwards each change to
    // onSubEntriesSelected at once. Using toSet drops repeated entries and keeps the order of
    // their first appearance.
    val selectedItems = remember { mutableStateOf<Set<Bullet_task_link>?>(null) }
    // 各弹窗内视图提供的导航条按钮（添加、保存、排序）
    val tagsAction = remember { mutableStateOf<NavTitleBtnAction?>(null) }
    // Is passed as the MutableState itself to CollectionSheetContent, whereas the tag and
    // sub-entry views set their action through an onProvideAction callback.
    val collectionsAction = remember { mutableStateOf<NavTitleBtnAction?>(null) }
    val subEntriesAction = remember { mutableStateOf<NavTitleBtnAction?>(null) }
    // The pickers read shared state through Ref holders.
    fun <T> ref(value: T) = Ref.ObjectRef<T>().apply { element = value }

    //标签状态
    LaunchedEffect(showTagsSheet.value) {
        // The effect restarts whenever the flag's value changes. It also runs once at first
        // composition with false, so the closing branch runs on entry even before any sheet has
        // been opened.
        if (showTagsSheet.value) {
            scope.launch {
                delay(250) // 小弹窗显示动画 250ms
            }
        } else {
            // 关闭弹窗后，重新弹出键盘
            TagsSheetKeyboardEffect(ref(showTagsSheet), scope, ref(keyboard))()
        }
    }
    //集子状态
    LaunchedEffect(showCollectionsSheet.value) {
        if (showCollectionsSheet.value) {
            scope.launch {
                delay(250)
            }
        } else {
            // Passes lambdas that return the state and keyboard, where the tag branch wraps them
            // in Ref holders.
            collectionSheetKeyboardEffect({ showCollectionsSheet }, scope, { keyboard })
        }
    }
    //mention状态
    LaunchedEffect(showMentionSheet.value) {
        if (showMentionSheet.value) {
            scope.launch {
                delay(250)
            }
        } else {
            // The mention sheet's closing branch uses its own helper. Like the others, it also
            // runs once at first composition.
            fatherSheetKeyboardEffect({ showMentionSheet }, scope, { keyboard })
        }
    }
    //系统图片状态
    LaunchedEffect(showImagePicker_photo.value) {
        if (showImagePicker_photo.value) {
            scope.launch {
                // Logs under the "imagePicker" tag so that opening and closing the system picker
                // can be followed.
                Log.d("imagePicker", "launch")
                delay(250)
            }
        } else {
            // Because of the initial run with false, "close" is logged once before the picker has
            // ever been opened.
            Log.d("imagePicker", "close")
            imageSheetKeyboardEffect({ showImagePicker_photo }, scope, { keyboard })
        }
    }
    //相机状态
    LaunchedEffect(showImagePicker_camera.value) {
        if (showImagePicker_camera.value) {
            scope.launch {
                delay(250)
            }
        } else {
            // The camera and sub-entry sheets only hide the keyboard when they close, with no
            // helper effect.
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
    // The sheets and pickers are declared after the Row, so within this Box they are placed above
    // the button row.
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // 底部行内按钮：标签、集子、提及、导入照片、相机拍照、重要程度、子条目
        Row(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each of these buttons only sets its show flag to true. Closing is done by the
            // sheet's own callbacks or by its close signal.
            DescActionButton(
                imageVector = Icons.Default.Tag,
                false,
                contentDescription = "标签",
                onClick = { showTagsSheet.value = true }   // 点击打开标签弹窗
            )
            DescActionButton(
                imageVector = Icons.AutoMirrored.Outlined.FormatListBulleted,
                false,
                contentDescription = "集子",
                onClick = { showCollectionsSheet.value = true }
            )
            DescActionButton(
                imageVector = Icons.Default.AlternateEmail,
                false,
                contentDescription = "at",
                onClick = { showMentionSheet.value = true }
            )
            DescActionButton(
                imageVector = Icons.Outlined.Image,
                false,
                contentDescription = "image",
                onClick = { showImagePicker_photo.value = true }
            )
            DescActionButton(
                imageVector = Icons.Outlined.CameraAlt,
                false,
                contentDescription = "camera",
                onClick = { showImagePicker_camera.value = true }
            )
            // Opens nothing. The red tint follows the important parameter, so it changes only
            // after the caller handles onImportant and passes the new value back.
            DescActionButton(
                imageVector = Icons.Outlined.ErrorOutline,
                false,
                contentDescription = "important",
                tint = if(important) MaterialTheme.colorScheme.BujoRed else MaterialTheme.colorScheme.FontSecondColor,
                onClick = {onImportant()}
            )
            // The tint depends on the subEntries parameter, not on selectedItems, so entries
            // chosen in the sheet show red only once the caller passes them back.
            DescActionButton(
                imageVector = Icons.AutoMirrored.Filled.Segment,
                false,
                contentDescription = "subItem",
                onClick = { showSubEntries.value = true },
                tint = if(subEntries.isNotEmpty()) MaterialTheme.colorScheme.BujoRed else MaterialTheme.colorScheme.FontSecondColor
            )
        }
        //标签底部弹窗
        if (showTagsSheet.value) {
            // The sheet receives the show flag as a MutableState but receives onCloseAction as the
            // current Boolean, so each change to tagsSheetBigMode recomposes this call with the
            // new value. AddTagView's onDismiss and the Done button run the same steps: report the
            // tags, raise the signal, and reset it after 300 ms.
            FullScreenBottomSheet(
                title = stringResource(R.string.addTag),  // 弹窗标题
                showBottomSheet = showTagsSheet,
                showBlackTop = showBlackTop,
                onCloseAction = tagsSheetBigMode.value,        // 收起弹窗
                content = {
                    AddTagView(
                        onProvideAction = { tagsAction.value = it },
                        isSelect = true,                 // 允许多选
                        initSelectTagsList = tags,       // 已选标签
                        onDismiss = {
                            onTagsSelected(selectedTags.value?.toList() ?: tags)
                            tagsSheetBigMode.value = true
                            scope.launch { delay(300); tagsSheetBigMode.value = false }
                        },
                        onSelectedItems = { selectedTags.value = it.toSet() }
                    )
                },
                trailingIcon = {
                    // 输入名称后添加新标签
                    tagsAction.value?.let {
                        // The view provides label1 and onClick1 through onProvideAction. Until it
                        // does, tagsAction is null and only the Done button is shown.
                        NavigationButton(it.label1, true, onClick = it.onClick1)
                    }
                    Spacer(modifier = Modifier.width(7.dp))
                    Button(
                        onClick = {
                            // 点击“完成”：取回选中项，通知外部并收起弹窗
                            tagsAction.value?.onClick2?.invoke()
                            val tagsToPass = selectedTags.value?.toList() ?: tags
                            onTagsSelected(tagsToPass)
                            tagsSheetBigMode.value = true
                            scope.launch { delay(300); tagsSheetBigMode.value = false }
                        },
                        contentPadding = PaddingValues(horizontal = 14.dp),
                        modifier = Modifier.wrapContentHeight()
                    ) {
                        // In the onClick above, onClick2 runs before selectedTags is read, so a
                        // selection the view reports synchronously from onClick2 is included. Two
                        // taps within 300 ms start two resets, and the signal stays true until the
                        // first one finishes.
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
            // This mirrors the tags sheet and keeps its own selection and close state.
            FullScreenBottomSheet(
                title = stringResource(R.string.add_coll),  // 弹窗标题
                showBottomSheet = showCollectionsSheet   ,
                showBlackTop = showBlackTop,
                onCloseAction = collectionsSheetBigMode.value,        // 收起弹窗
                content = {
                    with(CollectionSheetContent(
                        initSelectCollections = collections,
                        addCollectionViewAction = collectionsAction,
                        onCollectionCloseAction = ref(collectionsSheetBigMode),
                        scope = scope,
                        onSelectedCollectionItems = {
                            selectedCollections.value = it.toSet()
                            onCollectionsSelected(it)
                        }
                    )) { Content() }
                },
                trailingIcon = {
                    // 输入名称后添加新集子
                    collectionsAction.value?.let {
                        // Appears only after CollectionSheetContent has written collectionsAction.
                        // Until then, the collections sheet shows only its Done button.
                        NavigationButton(it.label1, true, onClick = it.onClick1)
                    }
                    Spacer(modifier = Modifier.width(7.dp))
                    Button(
                        onClick = {
                            collectionsAction.value?.onClick2?.invoke()
                            val collectionsToPass = selectedCollections.value?.toList() ?: collections
                            onCollectionsSelected(collectionsToPass)
                            collectionsSheetBigMode.value = true
                            scope.launch { delay(300); collectionsSheetBigMode.value = false }
                        },
                        contentPadding = PaddingValues(horizontal = 14.dp),
                        modifier = Modifier.wrapContentHeight()
                    ) {
                        // In this onClick, onClick2 also runs before the selection is read. The
                        // list is then sent to onCollectionsSelected even though each change may
                        // already have been forwarded during selection.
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
            // This sheet holds no list selection. The time it lists fathers for lives in
            // selectedIndex and selectedDate.
            FullScreenBottomSheet(
                title = stringResource(R.string.add_coll),   // 这里标题与集子相同，可单独定义
                showBottomSheet = showMentionSheet     ,
                showBlackTop = showBlackTop,
                onCloseAction = mentionSheetBigMode.value,
                content = {
                    // Choosing a father reports its id and title, then closes the sheet.
                    with(FatherSheetContent(
                        timeType = ref(selectedIndex),
                        belongTime = ref(selectedDate),
                        onFatherChoose = { fatherId, fatherTitle -> onMention(fatherId, fatherTitle) },
                        onFatherCloseAction = ref(mentionSheetBigMode),
                        scope = scope
                    )) { Content() }
                },
                trailingIcon = {
                    // 选择父条目所在的时间
                    with(FatherSheetTimeChoose(ref(selectedIndex), ref(selectedDate))) { Content() }
                }
            )
        }

        //图片选择器
        if (showImagePicker_photo.value) {
            // Forwards the whole picked list in one call, then clears the flag, which removes the
            // picker from composition.
            SystemImagePicker(
                onPicked = {list ->
                    onImagePicked(list)
                    showImagePicker_photo.value=false
                },
                onClosed = {showImagePicker_photo.value=false}
            )
        }

        //相机
        if (showImagePicker_camera.value) {
            // The single bitmap is wrapped in a one-element list, so onImagePicked takes the same
            // list shape as from the system picker.
            TakePhotoPicker(
                onPicked = {bit ->
                    onImagePicked(listOf(bit))
                    showImagePicker_camera.value=false
                },
                onDismissRequest = {showImagePicker_camera.value=false}
            )
        }

        //子条目
        if (showSubEntries.value) {
            // Adding a new entry navigates to the add page without calling onSubEntriesSelected.
            // Done reports the entries and closes the sheet.
            FullScreenBottomSheet(
                title = stringResource(R.string.subEntry),
                showBottomSheet = showSubEntries,
                backgroundColor = MaterialTheme.colorScheme.OldBgColor,
                showBlackTop = showBlackTop,
                onCloseAction = subEntriesSheetBigMode.value,
                content = {
                    // Without a parent id the list lives in memory and comes back through
                    // onListChange; with one, SubListView saves the entries itself.
                    SubListView(
                        bulletId = parentId,
                        bulletName = parentTitle,
                        navController = navController,
                        onListChange = {
                            selectedItems.value = it.toSet()
                            onSubEntriesSelected(it)
                        },
                        onProvideAction = { subEntriesAction.value = it }
                    )
                },
                trailingIcon = {
                    // 排序 / 保存排序
                    subEntriesAction.value?.let {
                        // Appears only once SubListView has provided its action through
                        // onProvideAction.
                        NavigationButton(it.label1, true, onClick = it.onClick1)
                    }
                    Spacer(modifier = Modifier.width(7.dp))
                    Button(
                        onClick = {
                            // 新建一条条目（添加页面，时间为现在）
                            navController.navigate("addView?belongTime=${Utils.now}")
                        },
                        contentPadding = PaddingValues(horizontal = 14.dp),
                        modifier = Modifier.wrapContentHeight()
                    ) {
                        // The onClick above builds the route with Utils.now read at tap time, so
                        // each tap passes the current moment as belongTime. It neither reports
                        // entries nor raises the close signal.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // The icon is drawn at 14 dp in MyWhite, and the Row fills the
                            // button's width to center the icon with the label.
                            Icon(
                                Icons.Default.Add,
                                contentDescription = "添加条目",
                                modifier = Modifier.size(14.dp),
                                tint = MaterialTheme.colorScheme.MyWhite
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(
                                text = stringResource(R.string.addNewEntry),
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(7.dp))
                    Button(
                        onClick = {
                            onSubEntriesSelected(selectedItems.value?.toList() ?: subEntries)
                            subEntriesSheetBigMode.value = true
                            scope.launch { delay(300); subEntriesSheetBigMode.value = false }
                        },
                        contentPadding = PaddingValues(horizontal = 14.dp),
                        modifier = Modifier.wrapContentHeight()
                    ) {
                        // Reports selectedItems, or subEntries unchanged if SubListView has not
                        // reported a list since this composable was first composed. It then raises
                        // the close signal and resets it after 300 ms.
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
