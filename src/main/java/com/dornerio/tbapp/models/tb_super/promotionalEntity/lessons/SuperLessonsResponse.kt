/*
 * Gson fills this response envelope from the curTime, data, message and success keys, and every
 * field defaults to null, so callers must null-check success and data before reading lessons.
 */
package com.dornerio.tbapp.models.tb_super.promotionalEntity.lessons

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperLessonsResponse(
    @field:SerializedName("curTime") val curTime: String? = null,
    @field:SerializedName("data") val data: Data? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("success") val success: Boolean? = null
)
