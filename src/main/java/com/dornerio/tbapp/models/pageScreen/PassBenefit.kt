/*
 * Gson fills a benefit's title, subtitle and two icon URLs, one for dark display and one for
 * light.
 */
package com.dornerio.tbapp.models.pageScreen

import com.google.gson.annotations.SerializedName

data class PassBenefit(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("subtitle") val subtitle: String?,
    @field:SerializedName("darkIconUrl") val darkIconUrl: String?,
    @field:SerializedName("lightIconUrl") val lightIconUrl: String?
)
