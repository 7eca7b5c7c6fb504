package com.dornerio.tbapp.android.selvoLia.unenrollCourses.data.models

import androidx.annotation.Keep
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.Count
import com.google.gson.annotations.SerializedName

/**
 * Keep preserves the field name that the SerializedName annotation maps to JSON.
 */
@Keep
data class Module(
    @SerializedName("count")
    val count: Count?
)
