package com.dornerio.tbapp.models.course.overview

/**
 * The rows of a course's overview page, in display order (titles, description, features,
 * educators, FAQs, ...).
 */
class CourseOverview {
    val items: ArrayList<Any> = ArrayList()
}
