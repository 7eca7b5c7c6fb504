/*
 * Holds title, description and keywords strings read by Gson; @Keep stops shrinking from stripping
 * fields Gson fills by reflection.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Meta(
    @SerializedName("metaDescription")
    val metaDescription: String?,
    @SerializedName("metaKeywords")
    val metaKeywords: String?,
    @SerializedName("metaTitle")
    val metaTitle: String?
)
