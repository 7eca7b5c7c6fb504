/*
 * Pairs a Module from the unenrollCourses data models package with a Rating, and Gson parses both
 * as nested objects.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.dornerio.tbapp.android.selvoLia.unenrollCourses.data.models.Module
import com.google.gson.annotations.SerializedName

@Keep
data class Summary(
    @SerializedName("module") val module: Module?,
    @SerializedName("rating") val rating: Rating?
)
