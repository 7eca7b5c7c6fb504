/*
 * Gson model of feedback with a message, a rating and a recommend flag; each may be null when
 * missing.
 */
package com.dornerio.tbapp.models.scholarshipTest.rewards

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Feedback(
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("recommend")
    val recommend: Boolean?
)
