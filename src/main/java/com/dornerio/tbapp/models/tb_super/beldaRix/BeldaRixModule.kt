/*
 * Gson model of one promoted module; JSON "_id" fills id, and instructors may be null.
 */
package com.dornerio.tbapp.models.tb_super.beldaRix

import com.google.gson.annotations.SerializedName

data class BeldaRixModule(
    @SerializedName("_id")
    val id: String,
    val entityName: String,
    val type: String,
    val instructors: List<PromoEntityFacultyModel>?,
)
