package com.dornerio.tbapp.models.tb_super

import com.dornerio.tbapp.models.tb_super.ObreDexLanding.Courses.SyriLinCoursesItem
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponseData

/**
 * The goal pitch card of the dashboard and analysis lists (NorveRaViewHolder): the goal, its courses
 * section, its feature list, the cheapest subscription price text and whether the screen had already
 * been set up when the data arrived. Built on the device from several responses, not parsed from JSON.
 */
data class NorveRaData(
    val courses: SyriLinCoursesItem?,
    val goalResponseData: GoalResponseData,
    val zalteTiaFeatures: Any?,
    val masterClasses: Any?,
    val cheapestSubscription: String?,
    val isInitialized: Boolean
)
