/*
 * Gson fills a list of Feature entries with a title and subtitle, and the list and each entry may
 * be null.
 */
package com.dornerio.tbapp.models.pageScreen

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UniqueFeature(

    @SerializedName("feature")
    val feature: List<Feature?>?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("subtitle")
    val subtitle: String?
)
