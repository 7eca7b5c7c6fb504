/*
 * Pairs a current progress count with the count required, both as non-null Ints.
 */
package com.dornerio.tbapp.models.selvoLia.skillCourses

data class SkillCoursesProgressItem(
    val currentProgress: Int, val progressRequired: Int
)
