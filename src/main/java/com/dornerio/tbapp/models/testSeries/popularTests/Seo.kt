/*
 * Gson model for the SEO metadata of a popular test series; all four fields are nullable, so any
 * key missing from the JSON stays null.
 */
package com.dornerio.tbapp.models.testSeries.popularTests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Seo(
    @SerializedName("metaDescription")
    val metaDescription: String?,
    @SerializedName("metaKeywords")
    val metaKeywords: String?,
    @SerializedName("metaTitle")
    val metaTitle: String?,
    @SerializedName("ogProperties")
    val ogProperties: OgProperties?
)
