package com.dornerio.tbapp.network

/** The callers' name for NetworkUtils where it gives the error message of a failed call. */
typealias ErrorMessageFormatter = NetworkUtils

/** The HTTP status of a failed Retrofit call, null for any other failure. */
fun Throwable.getErrorCode(): Int? = RetrofitErrorUtils.getErrorCode(this)

/** The request path of a failed Retrofit call, null for any other failure. */
fun Throwable.getApi(): String? = RetrofitErrorUtils.getApi(this)

fun Throwable.getApiName(): String? = RetrofitErrorUtils.getApiName(this)
