/*
 * Wraps a single nullable Section read from the "section" key, null when absent.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SectionDetailsResponse(
        @SerializedName("section")
        val section: Section? = null
)
