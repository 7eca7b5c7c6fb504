package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Nullable with a false default; callers should treat null as unavailable too.
 */
@Keep
data class GalveVanAvailabilityResponse(
        @c_2("available")
        val available: Boolean? = false
)
