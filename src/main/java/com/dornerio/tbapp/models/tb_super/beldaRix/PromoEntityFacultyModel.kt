/*
 * One instructor of a module: id from JSON "_id", a display name and an image string.
 */
package com.dornerio.tbapp.models.tb_super.beldaRix

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PromoEntityFacultyModel(
    @SerializedName("_id")
    val id: String,
    val name: String,
    val image: String,
)
