/*
 * Plain user record; every field has a default, so User() gives empty values.
 */
package com.example.bujoandroid.cloudBase

data class User(
    val id: String = "",
    val name: String = "",
    val age: Int = 0
)
