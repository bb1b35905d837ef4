/*
 * Typed ActionParameters keys that carry an item id, time type and finish flag.
 */
package com.example.bujoandroid.widget.components

import androidx.glance.action.ActionParameters

object ToggleFinishKeys {
    val ID = ActionParameters.Key<String>("id")
    val TIME_TYPE = ActionParameters.Key<Int>("time_type")
    val IS_FINISH = ActionParameters.Key<Boolean>("is_finish")
}
