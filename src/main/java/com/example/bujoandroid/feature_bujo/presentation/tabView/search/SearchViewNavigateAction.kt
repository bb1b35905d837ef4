/*
 * Acts as a no-argument click action that navigates to the summary-show route, passing the item
 * summary's belong_time and type_id as query parameters.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.data.data_source.SummaryWithType

internal class SearchViewNavigateAction(
    private val navController: NavHostController,
    private val item: SummaryWithType
) : () -> Unit {
    override fun invoke() {
        navController.navigate("goSummaryShowView?belongTime=${item.summary.belong_time}&typeId=${item.summary.type_id}")
    }
}
