/*
 * Groups the question counts in ques with the Time value read from time.
 */
package com.dornerio.tbapp.models.course.cytaNoSummary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Summary(
    @SerializedName("ques")
    val ques: Ques,
    @SerializedName("time")
    val time: Time
)
