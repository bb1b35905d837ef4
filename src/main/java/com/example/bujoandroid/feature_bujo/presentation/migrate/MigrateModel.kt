/*
 * Keeps id fixed, while title, belongTime and timeType can change in place.
 */
package com.example.bujoandroid.feature_bujo.presentation.migrate

data class MigrateModel (
    val id:String,
    var title:String,
    var belongTime:Long,
    var timeType:Int,
    )
