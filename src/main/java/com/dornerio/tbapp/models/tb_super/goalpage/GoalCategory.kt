/*
 * Gson fills id from the "_id" key, or from "id" as an alternate.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import com.google.gson.annotations.SerializedName

data class GoalCategory(
    @SerializedName(value = "_id",alternate = ["id"])
    val id: String? = "",
    val title: String? = null,
    val logo: String? = null
)
