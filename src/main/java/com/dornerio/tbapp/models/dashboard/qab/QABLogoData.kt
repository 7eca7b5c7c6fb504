/*
 * Holds two icon URLs, read from the JSON keys darkTheme and lightTheme, one for each display
 * theme.
 */
package com.dornerio.tbapp.models.dashboard.qab

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QABLogoData(
    @SerializedName("darkTheme")
    var darkThemeLogoUrl: String,
    @SerializedName("lightTheme")
    var lightThemeLogoUrl: String
)
