package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep holds this name through shrinking. An absent count is null, not zero. Check showInSummary
 * for null before testing it.
 */
@Keep
data class Feature(
    @c_2("count") val count: Int?,
    @c_2("description") val description: String?,
    @c_2("name") val name: String?,
    @c_2("showInSummary") val showInSummary: Boolean?,
    @c_2("title") val title: String?,
    @c_2("type") val type: String?
)
