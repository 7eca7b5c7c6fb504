/*
 * Gson model for one subject: an id and a name, both nullable strings.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WhatIsCoveredSubject(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
