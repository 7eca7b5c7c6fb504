/*
 * Gson model for a stage value with nullable events; dateToShow has no annotation and stays
 * mutable.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Stage(
    @SerializedName("value")
    val value: String,
    @SerializedName("events")
    val events: List<Event>?,
    var dateToShow:String? = null

    )
