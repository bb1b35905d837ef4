/*
 * A key function that ignores its argument and always returns null.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

object ItemsDefaultKey : (Any?) -> Any? {
    override fun invoke(p1: Any?) = null
}
