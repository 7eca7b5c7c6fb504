package com.dornerio.tbapp.models.courses

import com.google.gson.JsonObject as l_2

/**
 * The payload type comes from another package; only its name is visible here.
 */
data class ClassUrlsResponse(val curTime: String, val data: l_2, val success: Boolean)
