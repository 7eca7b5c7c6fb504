/*
 * Wraps the faculty list read from the "faculties" JSON key, defaulting to empty.
 */
package com.dornerio.tbapp.models.tb_super.faculty

import com.google.gson.annotations.SerializedName

data class AllEducatorPageData(
    @SerializedName("faculties")
    val faculties: List<GoalFaculty> = ArrayList()
)
