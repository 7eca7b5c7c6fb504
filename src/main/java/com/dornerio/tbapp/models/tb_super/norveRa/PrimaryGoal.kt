/*
 * A goal whose id Gson reads from the JSON key _id.
 */
package com.dornerio.tbapp.models.tb_super.norveRa

import com.google.gson.annotations.SerializedName

data class PrimaryGoal(
    @SerializedName("_id")
    val id: String
)
