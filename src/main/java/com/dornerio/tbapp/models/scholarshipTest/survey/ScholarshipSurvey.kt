package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * data and its forms are both nullable, so check each level.
 */
@Keep
data class ScholarshipSurvey(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val `data`: Data?,
    @c_2("message")
    val message: String?,
    @c_2("success")
    val success: Boolean?
)
