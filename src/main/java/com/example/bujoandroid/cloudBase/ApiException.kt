/*
 * The three failure kinds ApiClient throws: a non-zero business code, a non-success HTTP status,
 * and transport or setup failure.
 */
package com.example.bujoandroid.cloudBase

sealed class ApiException(message: String) : Exception(message) {

    class BusinessError(
        val code: Int,
        message: String
    ) : ApiException(message)

    class HttpError(
        val code: Int,
        message: String
    ) : ApiException(message)

    class NetworkError(message: String) : ApiException(message)
}
