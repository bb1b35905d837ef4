/*
 * Empty class with no properties or methods, so its instances carry no data.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.typeList

class TypeListEvent
