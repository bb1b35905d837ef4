/*
 * Shows a paged list of bullets for one numeric type inside a scaffold whose top bar holds a
 * centered title, a close button that pops the back stack, and a star bar. The composable reads
 * the view model's state and paging flow. When the requested type differs from the state's current
 * type, it asks the model to requery after a short delay. The refresh load state picks a loading,
 * error, empty or list view, and one remembered boolean state is read by the star bar and handed
 * to every row.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.typeList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.LoadingTextView
import com.example.bujoandroid.core.components.NavigationTitle
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemView
import com.example.bujoandroid.ui.theme.MainBgColor

import kotlinx.coroutines.delay

@Composable
fun TypeListPaperView(type: Int,
                      navController: NavHostController,
                      model: TypeListPaperViewModel = hiltViewModel()){

    val state = model.state.value
    val bulletList = model.bulletPagingFlow.collectAsLazyPagingItems()
    // remember keeps the same MutableState object across recompositions, and the object itself
    // rather than its value is passed on, so the bar and all rows share it.
    var showBlackTop = remember{mutableStateOf(false)}

    // Reload the list for the requested type after a short delay when the type changed
    LaunchedEffect(type) {
        // The effect restarts only when type changes. The check uses the state read at
        // composition, so if the model already holds this type, no reload is started.
        if (state.currentType != type) {
            delay(350)
            model.updateQuery(true, type, -1, 0L, Long.MAX_VALUE, false)
        }
    }

    @Composable
    fun getTitle(type: Int): String{
        when(type){
            1 -> return stringResource(id = R.string.task)
            2 -> return stringResource(id = R.string.note)
            3 -> return stringResource(id = R.string.event)
            else -> return ""
        }
    }

    Scaffold(
        topBar = {
            Box(contentAlignment = Alignment.TopCenter) {
                CenterAlignedTopAppBar(
                    title = {
                        NavigationTitle(getTitle(type))
                    },
                    navigationIcon = {
                        CloseButton(onCloseClick = {
                            navController.popBackStack()
                        })
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.MainBgColor
                    )
                )
                StarBar(showBlackTop.value)
            }
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor
    )
    { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = 0.dp
                )
                .consumeWindowInsets(innerPadding)
                .imePadding()
                .background(MaterialTheme.colorScheme.MainBgColor),
            contentAlignment = Alignment.TopStart
        ) {
            when {
                // Refresh loading and error are checked before the item count, so an empty list
                // during the first load shows "Loading..." rather than "No Data".
                bulletList.loadState.refresh is LoadState.Loading -> LoadingTextView("Loading...")
                bulletList.loadState.refresh is LoadState.Error -> LoadingTextView("Error")
                bulletList.itemCount == 0 -> LoadingTextView("No Data")
                else -> {

                    LazyColumn() {
                        items(
                            count = bulletList.itemCount,
                            key = { index ->
                                bulletList[index]?.bullet?.id ?: index
                            }
                        ){ index ->
                            val item = bulletList[index]
                            // Reading bulletList[index] also lets paging load nearby pages, and a
                            // null placeholder draws nothing until its data arrives.
                            if (item != null) {
                                // The second argument is false only for the first row and true for
                                // every later one.
                                BulletItemView(
                                    showBlackTop,
                                    index != 0,
                                    true,
                                    item,
                                    false,
                                    true,
                                    navController = navController)
                            }
                        }
                        // Empty trailing item at the end of the list
                        item {
                        }
                    }
                }
            }
        }
    }

}
