package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Section is nullable here, so a response lacking the key yields null rather than an empty
 * Section.
 */
@Keep
data class SectionDetailsResponse(
        @c_2("section")
        val section: Section? = null
)
