/*
 * Holds practices read from the JSON key "practice"; the list may be null and has no default.
 */
package com.dornerio.tbapp.models.galveVan.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RecommendedPracticeResponse(
    @SerializedName("practice")val practices: List<Practice>?

)
