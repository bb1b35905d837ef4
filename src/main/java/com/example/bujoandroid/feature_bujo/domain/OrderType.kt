/*
 * Two singleton cases only, so a when over OrderType can be exhaustive.
 */
package com.example.bujoandroid.feature_bujo.domain

sealed class OrderType {
    object Ascending: OrderType()
    object Descending: OrderType()
}
