/*
 * Goal entry whose titles default to empty and whose trial flag defaults to false.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import com.google.gson.annotations.SerializedName

/**
 * When Gson deserializes, it fills isTrial from either the "isTrial" or the "isTrail" key.
 */
data class GoalSubData(
    val goalId: String,
    val expiry: String,
    val goalTitle: List<GoalTitleData> = listOf(),
    @field:SerializedName(value = "isTrial", alternate = ["isTrail"])
    val isTrial: Boolean = false
)
