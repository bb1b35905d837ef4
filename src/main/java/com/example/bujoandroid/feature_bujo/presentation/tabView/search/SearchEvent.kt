/*
 * Sealed set of search events; OnSearch carries the query text.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

sealed class SearchEvent{
    data class OnSearch(val text: String): SearchEvent()
}
