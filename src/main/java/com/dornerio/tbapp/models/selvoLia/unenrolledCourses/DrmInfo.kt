package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep holds this name through shrinking. Both fields may be null, so check them before use.
 */
@Keep
data class DrmInfo(
    @c_2("contentId") val contentId: String?,
    @c_2("manifestUrl") val manifestUrl: String?
)
