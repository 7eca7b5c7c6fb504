/*
 * Gson-mapped pair of a section's id and name, either of which may be null.
 */
package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SectionInfo(
    @SerializedName("sectionId")
    val sectionId: String?,
    @SerializedName("sectionName")
    val sectionName: String?
)
