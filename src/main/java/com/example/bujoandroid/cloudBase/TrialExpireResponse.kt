/*
 * Trial expiry time may be null; the extension count defaults to zero.
 */
package com.example.bujoandroid.cloudBase

data class TrialExpireResponse(
    val trialExpireAt: Long? = null,
    val trialExtendCount: Int = 0
)
