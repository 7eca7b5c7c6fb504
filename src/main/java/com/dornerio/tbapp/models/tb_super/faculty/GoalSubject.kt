package com.dornerio.tbapp.models.tb_super.faculty

import com.google.gson.annotations.SerializedName as c_2

/**
 * The "_id" key maps onto subjectId; name and count keep their own names and may be null.
 */
data class GoalSubject(
    @c_2("_id")
    val subjectId: String? = null,
    val name: String? = null,
    val count: Int? = null
)
