package com.dornerio.tbapp.network

import retrofit2.Response

/**
 * The outcome of one Retrofit call as LiveDataCallAdapter hands it on: the HTTP code, the body of
 * a successful response, or the error text of a failed one (a transport failure has code 500).
 */
class ApiResponse<T> private constructor(
    val code: Int,
    val body: T?,
    val errorMessage: String?
) {
    val isSuccessful: Boolean
        get() = code in 200..299

    companion object {
        @JvmStatic
        fun <T> error(error: Throwable): ApiResponse<T> = ApiResponse(500, null, error.message)

        @JvmStatic
        fun <T> success(response: Response<T>): ApiResponse<T> =
            if (response.isSuccessful) {
                ApiResponse(response.code(), response.body(), null)
            } else {
                val message = response.errorBody()?.string()
                ApiResponse(response.code(), null, if (message.isNullOrEmpty()) response.message() else message)
            }
    }
}
