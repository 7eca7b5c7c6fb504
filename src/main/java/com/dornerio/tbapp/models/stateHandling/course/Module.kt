/*
 * Wraps one nullable Count, from the velviRa models package, read from the JSON key count.
 */
package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.dornerio.tbapp.models.velviRa.Count
import com.google.gson.annotations.SerializedName

@Keep
data class Module(
    @SerializedName("count")
    val count: Count?
)
