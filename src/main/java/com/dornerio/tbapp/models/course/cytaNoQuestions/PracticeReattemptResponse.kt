/*
 * Gson target for a reattempt reply; every field is nullable, so callers must handle absent
 * curTime, message or success.
 */
package com.dornerio.tbapp.models.course.cytaNoQuestions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PracticeReattemptResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
