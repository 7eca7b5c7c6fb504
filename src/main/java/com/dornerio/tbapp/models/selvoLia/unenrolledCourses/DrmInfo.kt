/*
 * Carries a DRM content id and manifest URL read by Gson; either may be null.
 */
package com.dornerio.tbapp.models.selvoLia.unenrolledCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DrmInfo(
    @SerializedName("contentId") val contentId: String?,
    @SerializedName("manifestUrl") val manifestUrl: String?
)
