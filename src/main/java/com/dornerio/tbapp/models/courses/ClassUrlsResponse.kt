/*
 * Response holding server time, an untyped JSON payload and a success flag.
 */
package com.dornerio.tbapp.models.courses

import com.google.gson.JsonObject

data class ClassUrlsResponse(val curTime: String, val data: JsonObject, val success: Boolean)
