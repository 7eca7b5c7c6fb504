package com.dornerio.tbapp.models.currentAffair.dailyNews

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds only the "on" value; it is passed through to NewsCard as nullable, never defaulted.
 */
data class Added(
    @c_2("on")
    val on: String?
)
