package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Success and data are both nullable, so callers must check each before use.
 */
@Keep
data class PostQuestionSyncResponse(
    @c_2("curTime") val curTime: String?,
    @c_2("data") val data: DataX?,
    @c_2("message") val message: String?,
    @c_2("success") val success: Boolean?
)
