package com.dornerio.tbapp.models.norraRio.api.savedItems

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both counts default to zero but stay nullable.
 */
@Keep
data class Progress(
    @c_2("totalModules")
    val totalModules: Int? = 0,
    @c_2("totalModulesComplete")
    var totalModulesComplete: Int? = 0
)
