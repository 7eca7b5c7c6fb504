/*
 * Same shape as Subject: JSON id and name mapped to nullable strings.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubjectX(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
