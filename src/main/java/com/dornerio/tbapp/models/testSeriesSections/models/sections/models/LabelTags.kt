/*
 * Gson model mapping the id and title JSON keys into two non-null strings, kept through shrinking
 * by @Keep.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LabelTags (

    @SerializedName("id") val id : String,
    @SerializedName("title") val title : String
)
