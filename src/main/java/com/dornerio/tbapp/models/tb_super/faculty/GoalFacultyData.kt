/*
 * Holds a list of faculties; unlike AllEducatorPageData, the list has no default.
 */
package com.dornerio.tbapp.models.tb_super.faculty

import androidx.annotation.Keep

@Keep
data class GoalFacultyData(
    val faculties: List<GoalFaculty>,
)
