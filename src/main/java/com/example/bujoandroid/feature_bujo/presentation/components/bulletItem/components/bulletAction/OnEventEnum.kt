/*
 * Holds a string constant that names the delete-item action.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction

object OnEventEnum{
    const val DELETEITEM =  "deleteItem"
}
