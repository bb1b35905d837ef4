/*
 * Immutable snapshot of three integer counts, each starting at zero before data arrives.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop

data class SideTopState(
    val t1: Int = 0,
    val t2: Int = 0,
    val t3: Int = 0
)
