/*
 * Carries the learner's current activity as read by Gson: module and section details, duration,
 * question count, the next course, and progress and module counts. Here isLive arrives as a
 * String, unlike the Boolean in Course.
 */
package com.dornerio.tbapp.models.selvoLia.currentActivity

import androidx.annotation.Keep
import com.dornerio.tbapp.models.selvoLia.Courses
import com.google.gson.annotations.SerializedName

@Keep
data class CurrentActivity(
    @SerializedName("lastActivityDate")
    val lastActivityDate: String?,
    @SerializedName("moduleId")
    val moduleId: String?,
    @SerializedName("moduleName")
    val moduleName: String?,
    @SerializedName("moduleType")
    val moduleType: String?,
    @SerializedName("sectionId")
    val sectionId: String?,
    @SerializedName("sectionName")
    val sectionName: String?,
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("isLive")
    val isLive: String?,
    @SerializedName("isExternal")
    var isExternal: Boolean? = false,
    @SerializedName("TotalQuestions")
    val TotalQuestions: String?,
    @SerializedName("nextCourse")
    val nextCourse: Courses?,
    @SerializedName("isNextModule")
    val isNextModule: Boolean?,
    @SerializedName("progress")
    val progress: Int?,
    @SerializedName("totalModules")
    val totalModules: Int?,
    @SerializedName("modulesComplete")
    val modulesComplete: Int?
)
