/*
 * Pairs two labels with two click callbacks, matched by suffix.
 */
package com.example.bujoandroid.core.util

data class NavTitleBtnAction(val label1:String, val onClick1:() -> Unit,val label2:String, val onClick2:() -> Unit)
