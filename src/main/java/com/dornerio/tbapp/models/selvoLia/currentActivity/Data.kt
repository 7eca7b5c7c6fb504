package com.dornerio.tbapp.models.selvoLia.currentActivity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * This wrapper may hold no currentActivity, because the field is nullable.
 */
@Keep
data class Data(
    @c_2("currentActivity")
    val currentActivity: CurrentActivity?
)
