/*
 * Wraps the list of Target entries for popular courses.
 */
package com.dornerio.tbapp.models.onboarding.models

data class PopularCourse(
    val target: List<Target>
)
