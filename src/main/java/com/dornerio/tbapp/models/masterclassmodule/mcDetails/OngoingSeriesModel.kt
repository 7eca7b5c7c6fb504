/*
 * Gson maps the response envelope onto these classes. The list of series under data may arrive
 * under either the ongoingSeries key or the series key.
 */
package com.dornerio.tbapp.models.masterclassmodule.mcDetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The masterclass series running now, in the app's response envelope.
 */
@Keep
data class OngoingSeriesModel(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val details: Details
) {
    @Keep
    data class Details(
        @SerializedName(value = "ongoingSeries", alternate = ["series"])
        val ongoingSeries: List<MasterclassSeries>?
    )
}
