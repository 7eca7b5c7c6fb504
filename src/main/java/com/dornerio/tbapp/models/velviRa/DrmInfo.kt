/*
 * Holds a nullable content id and manifest URL, which Gson reads from keys of the same names.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DrmInfo(
    @SerializedName("contentId")
    val contentId: String?,
    @SerializedName("manifestUrl")
    val manifestUrl: String?
)
