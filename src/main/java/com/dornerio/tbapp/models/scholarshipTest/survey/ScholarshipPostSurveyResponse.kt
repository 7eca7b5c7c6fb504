package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * success is a nullable Boolean, so treat null separately from false.
 */
@Keep
data class ScholarshipPostSurveyResponse(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val `data`: DataX?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
