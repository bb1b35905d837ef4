/*
 * Envelope every requestObject reply is parsed into; code 0 means data holds the payload.
 */
package com.example.bujoandroid.cloudBase

data class BaseResponse(
    val code: Int,
    val message: String?,
    val data: Any?
)
