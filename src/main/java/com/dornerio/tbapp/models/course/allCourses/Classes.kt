/*
 * Immutable class record; postNote, isPremium and courseLogo are nullable, so readers must handle
 * their absence.
 */
package com.dornerio.tbapp.models.course.allCourses

data class Classes (
    val _id: String,
    val titles: String,
    val postNote: String?,
    val cost: Int,
    val classProperties: ClassProperties,
    val isDemoModuleAvail: Boolean,
    val isPremium: Boolean?,
    val courseLogo: String?,
)
