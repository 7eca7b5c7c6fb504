package com.dornerio.tbapp.models.selvoLia.currentActivity

import androidx.annotation.Keep
import com.dornerio.tbapp.models.selvoLia.Courses
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CurrentActivity(
    @c_2("lastActivityDate")
    val lastActivityDate: String?,
    @c_2("moduleId")
    val moduleId: String?,
    @c_2("moduleName")
    val moduleName: String?,
    @c_2("moduleType")
    val moduleType: String?,
    @c_2("sectionId")
    val sectionId: String?,
    @c_2("sectionName")
    val sectionName: String?,
    @c_2("duration")
    val duration: Long?,
    @c_2("isLive")
    val isLive: String?,
    @c_2("isExternal")
    var isExternal: Boolean? = false,
    @c_2("TotalQuestions")
    val TotalQuestions: String?,
    @c_2("nextCourse")
    val nextCourse: Courses?,
    @c_2("isNextModule")
    val isNextModule: Boolean?,
    @c_2("progress")
    val progress: Int?,
    @c_2("totalModules")
    val totalModules: Int?,
    @c_2("modulesComplete")
    val modulesComplete: Int?
)
