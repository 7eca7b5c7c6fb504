package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both values are Double? and stay null when the response omits them.
 */
@Keep
data class Rating(
    @c_2("actual")
    val actual: Double?,
    @c_2("value")
    val value: Double?
)
