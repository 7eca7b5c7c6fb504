/*
 * Maps JSON id and name keys to a nullable-string subject record.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Subject(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
