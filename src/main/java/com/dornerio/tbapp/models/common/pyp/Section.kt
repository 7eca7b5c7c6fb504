/*
 * Maps one JSON section to its heading, subHeading and a list of descriptions.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so a section can arrive with any part missing.
 */
@Keep
data class Section(
    @SerializedName("description")
    var description: List<Description>?,
    @SerializedName("heading")
    var heading: String?,
    @SerializedName("subHeading")
    var subHeading: String?
)
