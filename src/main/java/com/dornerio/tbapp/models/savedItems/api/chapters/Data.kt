/*
 * Wraps the chapters list, which stays null when the JSON omits "chapters".
 */
package com.dornerio.tbapp.models.savedItems.api.chapters

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("chapters")
    val chapters: List<Chapter>?
)
