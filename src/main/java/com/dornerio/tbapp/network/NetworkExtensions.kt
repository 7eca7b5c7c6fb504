package com.dornerio.tbapp.network

/** The callers' names for NetworkUtils: connectivity checks and error messages for a failed call. */
typealias NetworkState = NetworkUtils
typealias ErrorMessageFormatter = NetworkUtils

/** The HTTP status of a failed Retrofit call, null for any other failure. */
fun Throwable.getErrorCode(): Int? = RetrofitErrorUtils.getErrorCode(this)

/** The request path of a failed Retrofit call, null for any other failure. */
fun Throwable.getApi(): String? = RetrofitErrorUtils.getApi(this)

fun Throwable.getApiName(): String? = RetrofitErrorUtils.getApiName(this)
