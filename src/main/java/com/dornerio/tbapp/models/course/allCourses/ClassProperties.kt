/*
 * Bundles a ClassType, a private discussion URL string and a showIxbeVexTag flag.
 */
package com.dornerio.tbapp.models.course.allCourses

data class ClassProperties(
        val classType: ClassType,
        val privateDiscussionUrl: String,
        val showIxbeVexTag: Boolean
)
