/*
 * Gson model for one class feature, giving its name, type and count, each nullable.
 */
package com.dornerio.tbapp.models.tb_super.courses

import com.google.gson.annotations.SerializedName

data class ClassFeature(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("count")
    val count: Int?
)
