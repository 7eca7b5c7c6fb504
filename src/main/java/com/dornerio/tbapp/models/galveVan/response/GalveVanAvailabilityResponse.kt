/*
 * Carries one availability flag from the "available" key, defaulting to false but still nullable.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GalveVanAvailabilityResponse(
        @SerializedName("available")
        val available: Boolean? = false
)
