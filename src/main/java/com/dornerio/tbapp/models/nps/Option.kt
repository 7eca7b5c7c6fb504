package com.dornerio.tbapp.models.nps

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Kept so "_id" still binds to id after shrinking.
 */
@Keep
data class Option(
    @c_2("active")
    val active: Boolean,
    @c_2("_id")
    val id: String,
    @c_2("text")
    val text: String
)
