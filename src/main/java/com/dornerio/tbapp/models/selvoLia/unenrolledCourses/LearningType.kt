/*
 * Pairs a learning type id with its name, both nullable as Gson reads them.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LearningType(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
