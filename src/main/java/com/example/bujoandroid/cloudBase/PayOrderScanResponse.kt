/*
 * Holds an order number and code URL, both defaulting to empty strings.
 */
package com.example.bujoandroid.cloudBase

data class PayOrderScanResponse(
    val orderNo: String = "",
    val codeUrl: String = ""
)
