/*
 * Holds a top target's id and title, parsed by Gson; missing keys become null.
 */
package com.dornerio.tbapp.models.onboarding.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopTarget(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?
)
