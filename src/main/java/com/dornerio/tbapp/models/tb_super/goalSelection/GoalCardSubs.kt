/*
 * Gson-mapped subscription entry for a goal card; the JSON key "_id" fills id.
 */
package com.dornerio.tbapp.models.tb_super.goalSelection

import com.google.gson.annotations.SerializedName

data class GoalCardSubs(
    @SerializedName("_id")
    val id: String,
    val oldCost: Int,
    val cost: Int,
    val validity: Long
)
