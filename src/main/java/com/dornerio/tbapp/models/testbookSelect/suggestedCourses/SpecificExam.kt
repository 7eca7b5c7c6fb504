/*
 * Identifies one exam by a nullable id and name, each tagged with its own JSON key.
 */
package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpecificExam(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
