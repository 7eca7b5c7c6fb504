/*
 * Pairs an id with an access string from the "id" and "access" keys, both defaulting to empty
 * strings.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SeriesIds(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("access")
        val access: String = ""
)
