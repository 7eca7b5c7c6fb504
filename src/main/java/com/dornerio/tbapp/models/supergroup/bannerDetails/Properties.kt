/*
 * Gson model holding a single title read from the JSON "title" key.
 */
package com.dornerio.tbapp.models.supergroup.bannerDetails

import com.google.gson.annotations.SerializedName

data class Properties(
    @SerializedName("title")
    val title: String
)
