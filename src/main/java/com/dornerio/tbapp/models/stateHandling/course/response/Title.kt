/*
 * Holds one text value tagged with its language, both nullable, read from the keys language and
 * value.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Title(
    @SerializedName("language") val language: String?,
    @SerializedName("value") val value: String?
)
