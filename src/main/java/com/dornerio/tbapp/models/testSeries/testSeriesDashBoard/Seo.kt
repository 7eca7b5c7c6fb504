/*
 * Same SEO shape as the popular tests Seo, but with non-null fields and this package's empty
 * OgProperties type.
 */
package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Seo(
    @SerializedName("metaDescription")
    val metaDescription: String,
    @SerializedName("metaKeywords")
    val metaKeywords: String,
    @SerializedName("metaTitle")
    val metaTitle: String,
    @SerializedName("ogProperties")
    val ogProperties: OgProperties
)
