/*
 * Declares TagListEvent as a plain class with no properties or members.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag.tagList

class TagListEvent
