package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The dates stay raw Strings; nothing here parses or checks their format.
 */
@Keep
data class Metadata(
    @c_2("availableFrom")
    val availableFrom: String?,
    @c_2("completeBy")
    val completeBy: String?,
    @c_2("moduleCount")
    val moduleCount: ModuleCount?
)
