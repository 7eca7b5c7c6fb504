/*
 * Holds the survey payload: a nullable list of forms and a feedback count read from the JSON key
 * "feedbacksCount".
 */
package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("forms")
    val forms: List<Form>?,
    @SerializedName("feedbacksCount")
    val feedbackCount: Int = 0
)
