package com.dornerio.tbapp.models.masterclassmodule.mcDetails

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One masterclass series with its properties and marketing details, in the app's response
 * envelope.
 */
@Keep
data class SeriesDetailsModel(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val details: Details
) {
    @Keep
    data class Details(
        @SerializedName(value = "masterclassSeries", alternate = ["series"])
        val masterclassSeries: MasterclassSeries
    )
}
