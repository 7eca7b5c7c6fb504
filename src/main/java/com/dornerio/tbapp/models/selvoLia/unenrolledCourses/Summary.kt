package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.dornerio.tbapp.android.selvoLia.unenrollCourses.data.models.Module
import com.google.gson.annotations.SerializedName as c_2

/**
 * Module comes from another package; renaming or moving it affects this class.
 */
@Keep
data class Summary(
    @c_2("module") val module: Module?,
    @c_2("rating") val rating: Rating?
)
