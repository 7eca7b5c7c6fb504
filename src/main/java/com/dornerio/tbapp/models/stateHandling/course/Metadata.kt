/*
 * Course schedule data: availableFrom and completeBy stay unparsed strings, and moduleCount nests
 * a ModuleCount object.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Metadata(
    @SerializedName("availableFrom")
    val availableFrom: String?,
    @SerializedName("completeBy")
    val completeBy: String?,
    @SerializedName("moduleCount")
    val moduleCount: ModuleCount?
)
