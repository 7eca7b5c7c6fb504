package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Fields tagged with SerializedName come from the server; the var fields are local UI state, defaulting to
 * unselected with -1 meaning no subsection chosen.
 */
@Keep
data class OptionalSection(
    @SerializedName("sectionSerialNumber") val sectionSerialNumber: Int?,
    @SerializedName("Subsections") val subsections: List<Subsection>?,
    @SerializedName("customText") val customText: String?,
    var isSelected: Boolean = false,
    var agreeAndContinueClicked: Boolean = false,
    var selectedSubsectionSSSNo: Int = -1,
    var selectedOptionalSectionTitle: String = ""
)
