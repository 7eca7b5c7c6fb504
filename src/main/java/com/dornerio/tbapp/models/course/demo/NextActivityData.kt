/*
 * Mutable holder describing a next activity by type, id and name.
 */
package com.dornerio.tbapp.models.course.demo

/**
 * Only type, id and name are required, and nullable strings default to empty.
 */
data class NextActivityData(
    var type : String,
    var id: String,
    var name: String,
    var curTime : String?="",
    var availableFrom: String?="",
    var isSkillCourse: Boolean = false,
    var deadline : String? = "",
    var isMajor : Boolean = false,
    var extraDays: Int?=0
)
