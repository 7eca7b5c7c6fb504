package com.dornerio.tbapp.models.testbookSelect.courseCategory

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * isSkillCourse has no c_2 name and a default of false, so it is set locally after parsing.
 */
@Keep
data class CourseCategoryData(
    @c_2("count")
    val count: Int?,
    @c_2("order")
    val order: Int?,
    @c_2("tsgId")
    val tsgId: String?,
    @c_2("tsgTitle")
    val tsgTitle: String?,
    @c_2("logo")
    val logo: String?,
    var isSkillCourse: Boolean = false

)
