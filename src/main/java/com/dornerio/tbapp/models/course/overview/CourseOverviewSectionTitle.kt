package com.dornerio.tbapp.models.course.overview

/**
 * A section heading of a course's overview page.
 */
data class CourseOverviewSectionTitle(
    val title: String
)
