/*
 * Wraps the recommendation payload's items object, read from the JSON key "items".
 */
package com.dornerio.tbapp.models.tests.recommend

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RecommendData(
    @SerializedName("items")
    val items: RecommendItems
)
