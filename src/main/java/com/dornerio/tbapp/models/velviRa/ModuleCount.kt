/*
 * Maps the JSON key with a space onto liveClass, null when absent.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ModuleCount(
    @SerializedName("Live Class")
    val liveClass: Int?
)
