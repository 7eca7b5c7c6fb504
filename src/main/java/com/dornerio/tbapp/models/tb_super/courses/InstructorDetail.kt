/*
 * Gson model for an instructor's id and name, with @Keep so code shrinking leaves it in place.
 */
package com.dornerio.tbapp.models.tb_super.courses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstructorDetail(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
