package com.dornerio.tbapp.models.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Each annotation names the JSON key its field maps to; both fields may be absent and read as
 * null.
 */
@Keep
data class SectionInfo(
    @c_2("sectionId")
    val sectionId: String?,
    @c_2("sectionName")
    val sectionName: String?
)
