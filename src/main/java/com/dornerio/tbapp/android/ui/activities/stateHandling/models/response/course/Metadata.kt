/*
 * Groups availability dates, kept as raw strings, with nested module counts; each field stays null
 * when its JSON key is missing.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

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
