/*
 * Declares an empty event type that carries no data or behavior.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl

class NoTagCollListEvent(
)
