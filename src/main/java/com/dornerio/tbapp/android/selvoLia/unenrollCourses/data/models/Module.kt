package com.dornerio.tbapp.android.selvoLia.unenrollCourses.data.models

import androidx.annotation.Keep
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.Count
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep preserves the field name that the c_2 annotation maps to JSON.
 */
@Keep
data class Module(
    @c_2("count")
    val count: Count?
)
