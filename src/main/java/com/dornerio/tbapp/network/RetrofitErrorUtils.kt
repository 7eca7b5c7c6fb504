package com.dornerio.tbapp.network

import retrofit2.HttpException

/**
 * The HTTP status and the API path of a failed Retrofit call, for error analytics. Both are null
 * for anything that is not an HTTP error.
 */
object RetrofitErrorUtils {

    @JvmStatic
    fun getErrorCode(throwable: Throwable?): Int? = (throwable as? HttpException)?.code()

    /** The request path, e.g. "/api/v2/students/me". */
    @JvmStatic
    fun getApi(throwable: Throwable?): String? =
        (throwable as? HttpException)?.response()?.raw()?.request?.url?.encodedPath

    @JvmStatic
    fun getApiUrl(throwable: Throwable?): String? =
        (throwable as? HttpException)?.response()?.raw()?.request?.url?.toString()

    @JvmStatic fun errorCode(throwable: Throwable?): Int? = getErrorCode(throwable)
    @JvmStatic fun errorCodeOf(throwable: Throwable?): Int? = getErrorCode(throwable)
    @JvmStatic fun extractErrorCode(throwable: Throwable?): Int? = getErrorCode(throwable)
    @JvmStatic fun getApiName(throwable: Throwable?): String? = getApi(throwable)
    @JvmStatic fun getAPIName(throwable: Throwable?): String? = getApi(throwable)
    @JvmStatic fun getApiPath(throwable: Throwable?): String? = getApi(throwable)
    @JvmStatic fun getApiString(throwable: Throwable?): String? = getApi(throwable)
    @JvmStatic fun getErrorApi(throwable: Throwable?): String? = getApi(throwable)
    @JvmStatic fun apiName(throwable: Throwable?): String? = getApi(throwable)
    @JvmStatic fun apiOf(throwable: Throwable?): String? = getApi(throwable)
    @JvmStatic fun apiUrl(throwable: Throwable?): String? = getApiUrl(throwable)
    @JvmStatic fun extractApi(throwable: Throwable?): String? = getApi(throwable)
}
