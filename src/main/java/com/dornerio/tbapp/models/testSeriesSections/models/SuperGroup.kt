/*
 * Gson model for a super group that reads its id from the JSON key "_id" along with its title.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperGroup(
    @SerializedName("_id")
    val id: String,
    @SerializedName("title")
    val title: String
)
