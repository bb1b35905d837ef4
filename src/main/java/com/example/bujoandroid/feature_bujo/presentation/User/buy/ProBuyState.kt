/*
 * Holds purchase screen state: a token that starts empty and a forever flag that starts false.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy

data class ProBuyState(
    val token :String = "",
    val isForever: Boolean = false
)
