package com.dornerio.tbapp.models.scholarshipTest.survey

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * mo is a var, so an answer's selections can be replaced in place.
 */
@Keep
data class SurveyAnswersItem(
    @c_2("ffid")
    val ffid: String?,
    @c_2("mo")
    var mo: List<String>?
)
