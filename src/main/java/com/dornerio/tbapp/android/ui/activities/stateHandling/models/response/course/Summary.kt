package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Groups module and rating; either is null when missing from the response.
 */
@Keep
data class Summary(
    @c_2("module")
    val module: Module?,
    @c_2("rating")
    val rating: Rating?
)
