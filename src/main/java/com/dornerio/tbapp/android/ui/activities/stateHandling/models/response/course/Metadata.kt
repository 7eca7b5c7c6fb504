package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * availableFrom and completeBy are kept as unparsed strings; moduleCount may be null.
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
