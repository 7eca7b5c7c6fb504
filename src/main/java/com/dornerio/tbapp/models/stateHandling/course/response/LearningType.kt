/*
 * Gson model of a learning type's name and id, each defaulting to an empty string.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LearningType(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("id")
    val id: String = ""
)
