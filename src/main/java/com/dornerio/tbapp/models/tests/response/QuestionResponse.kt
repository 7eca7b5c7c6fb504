/*
 * Holds one question's answer state for JSON: language, single marked option, time, bookmark flag,
 * a section number defaulting to 1, and a list of options for multi-select marking. Every field is
 * mutable.
 */
package com.dornerio.tbapp.models.tests.response

import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

@Keep
data class QuestionResponse(
    @SerializedName("lang")
    var lang: String?,

    @SerializedName("markedOption")
    var markedOption: String?,

    @SerializedName("time")
    var time: Int?,

    @SerializedName("isBookmarked")
    var isBookmarked: Boolean?,

    @SerializedName("sectionNumber")
    var sectionNumber: Int = 1,

    @SerializedName("multiMarkedOptions")
    var multiMarkedOptions: List<String> = ArrayList()
)
