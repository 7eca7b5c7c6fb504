package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One selling point of a goal or plan (e.g. its live series or test series): a count with a
 * heading, a sub-heading, an icon and pictures for the light and dark themes.
 */
@Keep
data class ProductPitch(
    @SerializedName("type")
    val type: String?,
    @SerializedName("count")
    val count: String?,
    @SerializedName("heading")
    val heading: String?,
    @SerializedName("subHeading")
    val subHeading: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("images")
    val images: List<PitchImage>?,
    // Which plans hold this point (the plan comparison's tick columns).
    @SerializedName("availableInSuper")
    val availableInSuper: Boolean = false,
    @SerializedName("availableInGlobalPass")
    val availableInGlobalPass: Boolean = false,
    @SerializedName("availableInPassPro")
    val availableInTalneVik: Boolean = false
) {
    @Keep
    data class PitchImage(
        @SerializedName("url")
        val url: String?,
        @SerializedName("theme")
        val theme: String?
    )
}
