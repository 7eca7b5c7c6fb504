/*
 * Gson model of one faculty on a goal: the id is read from "_id", plus properties, marketing data,
 * a user id, and optional lesson ids, modules and last activity date.
 */
package com.dornerio.tbapp.models.tb_super.faculty

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testbookSelect.dailySchedule.DailyScheduleClass
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so that Gson's reflective field mapping still works.
 */
@Keep
data class GoalFaculty(
    @SerializedName("_id") val facultyId: String,
    val properties: GoalFacultyProperties,
    val marketingProperties: GoalFacultyMarketingProperties,
    val tbUserId: String,
    val promotionalLessonIds: List<String>? = null,
    val modules: ArrayList<DailyScheduleClass.ModuleEntity>? = null,

    @SerializedName("lastActivityDate")
    val lastActivityDate: String? = null,
)
