/*
 * Picks one optional section by section and subsection serial numbers, and both default to zero
 * when absent.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChosenOptionalSections (
    @SerializedName("sectionSerialNumber")
    var sectionSerialNumber: Int = 0,

    @SerializedName("subSectionSerialNumber")
    var subSectionSerialNumber: Int = 0
)
