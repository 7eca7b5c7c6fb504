package com.dornerio.tbapp.models.dashboard.examsCovered

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * studentCount is nullable, so an absent count is null rather than zero.
 */
@Keep
data class Stats(
    @c_2("studentCount")
    val studentCount: Int?
)
