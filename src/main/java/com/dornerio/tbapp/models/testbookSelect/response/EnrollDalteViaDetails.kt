/*
 * Mutable holder for course card details, built from var properties rather than constructor
 * parameters.
 */
package com.dornerio.tbapp.models.testbookSelect.response

class EnrollDalteViaDetails {

    var courseLogo: String? = null
    var totalModules: Int? = null
    var id: String? = null
    var completedModules: Int? = null
    var coachingName: String? = null
    var titles: String? = null
    /**
     * The private setter means code outside this class can read description but cannot assign it.
     */
    var description: String? = null
        private set

    /**
     * The private setter also applies here, so outside code can only read courses.
     */
    var courses: List<CoursesItem?>? = null
        private set

    var language: String? = null
    var teacherName: String? = null
    var courseBadge = ""

    var courseCardBadgeDetails: CourseCardBadge? = null

}
