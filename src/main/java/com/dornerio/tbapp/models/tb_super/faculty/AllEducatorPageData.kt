package com.dornerio.tbapp.models.tb_super.faculty

import com.google.gson.annotations.SerializedName as c_2

/**
 * When the "faculties" key is missing, this defaults to an empty list, so callers can iterate
 * without a null check.
 */
data class AllEducatorPageData(
    @c_2("faculties")
    val faculties: List<GoalFaculty> = ArrayList()
)
