/*
 * Gson-mapped pair of description and title strings, each read from its same-named JSON key.
 */
package com.dornerio.tbapp.models.ralneRa.childInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Meta(
    @SerializedName("description")
    val description: String,
    @SerializedName("title")
    val title: String
)
