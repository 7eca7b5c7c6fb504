/*
 * Gson fills each field from the JSON key named in its annotation, and data holds the nested list
 * of ID entries.
 */
package com.dornerio.tbapp.models.common.appLinks

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetIDsFromSlugResponse(
    @field:SerializedName("success") var success: Boolean,
    @field:SerializedName("data") var data: IDsListResponse,
    @field:SerializedName("message") var message: String,
    @field:SerializedName("curTime") var curTime: String
)
