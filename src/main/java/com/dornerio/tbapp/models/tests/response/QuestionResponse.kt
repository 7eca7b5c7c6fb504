package com.dornerio.tbapp.models.tests.response

import androidx.annotation.Keep
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as c_2

/**
 * Per-question answer state; sectionNumber defaults to 1 and multiMarkedOptions to an empty list
 * when constructed without them.
 */
@Keep
data class QuestionResponse(
    @c_2("lang")
    var lang: String?,

    @c_2("markedOption")
    var markedOption: String?,

    @c_2("time")
    var time: Int?,

    @c_2("isBookmarked")
    var isBookmarked: Boolean?,

    @c_2("sectionNumber")
    var sectionNumber: Int = 1,

    @c_2("multiMarkedOptions")
    var multiMarkedOptions: List<String> = ArrayList()
)
