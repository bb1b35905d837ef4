/*
 * Lays out the search screen header as a top-centred Box holding SearchTopBar and StarBar. Each
 * text edit writes two shared states: queryText gets the plain string and query gets the full
 * TextFieldValue. A search sends the current query text to the view model as SearchEvent.OnSearch.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Ref

import com.example.bujoandroid.core.components.StarBar

internal class SearchViewContent(
    private val queryText: MutableState<String>,
    private val viewModel: SearchViewModel,
    private val navController: NavHostController,
    private val showBlackTop: Ref.ObjectRef<MutableState<Boolean>>,
    private val query: MutableState<TextFieldValue>
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier, contentAlignment = Alignment.TopCenter) {
            // onSearch reads query.value when it fires, not when it is built, so it sends the
            // latest text rather than the text at composition time.
            SearchTopBar(
                query = query.value,
                onQueryChange = {
                    queryText.value = it.text
                    query.value = it
                },
                onSearch = {
                    viewModel.onEvent(SearchEvent.OnSearch(query.value.text))
                },
                navController = navController
            )
            // Reading element.value during composition subscribes this content to that state, so
            // changing it recomposes StarBar.
            StarBar(showBlackTop.element.value)
        }

    }
}
