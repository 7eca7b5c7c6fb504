package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields tagged with c_2 come from the server; the var fields are local UI state, defaulting to
 * unselected with -1 meaning no subsection chosen.
 */
@Keep
data class OptionalSection(
    @c_2("sectionSerialNumber") val sectionSerialNumber: Int?,
    @c_2("Subsections") val subsections: List<Subsection>?,
    @c_2("customText") val customText: String?,
    var isSelected: Boolean = false,
    var agreeAndContinueClicked: Boolean = false,
    var selectedSubsectionSSSNo: Int = -1,
    var selectedOptionalSectionTitle: String = ""
)
