/*
 * Carries the mutable list of chosen optional sections; null when the key is missing.
 */
package com.dornerio.tbapp.models.tests.instructions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChosenOptionalSectionResponseBody (
    @SerializedName("optionalSections")
    var optionalSections: ArrayList<ChosenOptionalSections>?
)
