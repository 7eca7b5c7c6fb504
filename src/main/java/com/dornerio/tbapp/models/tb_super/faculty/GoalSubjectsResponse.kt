/*
 * Top-level reply to a subjects request: server time, subject data, message and success flag.
 */
package com.dornerio.tbapp.models.tb_super.faculty

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and null by default, so callers must check data and success before use.
 */
data class GoalSubjectsResponse(
    @SerializedName("curTime")
    val curTime: String? = null,
    @SerializedName("data")
    val data: GoalSubjectData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
