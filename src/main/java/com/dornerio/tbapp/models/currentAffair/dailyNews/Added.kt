/*
 * Holds the "on" value of a note's added object; it may be null.
 */
package com.dornerio.tbapp.models.currentAffair.dailyNews

import com.google.gson.annotations.SerializedName

data class Added(
    @SerializedName("on")
    val on: String?
)
