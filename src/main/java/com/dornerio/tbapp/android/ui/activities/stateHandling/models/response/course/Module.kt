/*
 * Wraps a single count object that Gson reads from the JSON key count.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.dornerio.tbapp.models.velviRa.Count
import com.google.gson.annotations.SerializedName

@Keep
data class Module(
    @SerializedName("count")
    val count: Count?
)
