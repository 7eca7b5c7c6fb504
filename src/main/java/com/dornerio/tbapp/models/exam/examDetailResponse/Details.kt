/*
 * Exam detail model: entity and tab data, enrollment, students and feature flags.
 */
package com.dornerio.tbapp.models.exam.examDetailResponse

import androidx.annotation.Keep

/**
 * isEnrolled, infoAndUpadatesNewCount and showPyp are var, so they can change after creation; the
 * rest stay fixed.
 */
@Keep
data class Details(
    val Entities: Entities,
    val Tabs: Tabs,
    val id: String,
    val logo: String,
    val studentCount: Int,
    val studentImages: List<String>? = ArrayList(),
    val title: String,
    val courseId: String,
    val courseName: String,
    val passText: String,
    var isEnrolled: Boolean,
    var infoAndUpadatesNewCount: Int,
    val showInfoAndUpdates: Boolean = false,
    val showPrepStrategies: Boolean = false,
    val showDoubts: Boolean = false,
    var showPyp: Boolean = false

)
