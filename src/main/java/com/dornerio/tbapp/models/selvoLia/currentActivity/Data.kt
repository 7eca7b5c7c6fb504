/*
 * Holds the nullable currentActivity nested under the response's data key.
 */
package com.dornerio.tbapp.models.selvoLia.currentActivity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("currentActivity")
    val currentActivity: CurrentActivity?
)
