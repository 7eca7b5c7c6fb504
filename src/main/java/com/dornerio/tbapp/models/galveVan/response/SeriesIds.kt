package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to empty strings, so a missing key reads as blank, not null.
 */
@Keep
data class SeriesIds(
        @c_2("id")
        val id: String = "",
        @c_2("access")
        val access: String = ""
)
