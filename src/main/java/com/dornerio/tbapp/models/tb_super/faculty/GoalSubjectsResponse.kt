package com.dornerio.tbapp.models.tb_super.faculty

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a response lacking data or success is still representable.
 */
data class GoalSubjectsResponse(
    @c_2("curTime")
    val curTime: String? = null,
    @c_2("data")
    val data: GoalSubjectData? = null,
    @c_2("message")
    val message: String? = null,
    @c_2("success")
    val success: Boolean? = null
)
