/*
 * Three strings read from same-named JSON keys; keywords is held as one string rather than a list.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Meta(
    @SerializedName("description")
    val description: String,
    @SerializedName("keywords")
    val keywords: String,
    @SerializedName("title")
    val title: String
)
