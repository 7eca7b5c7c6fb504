/*
 * Gson model for the `data` object of the onboarding exam category response, holding its super
 * groups.
 */
package com.dornerio.tbapp.onboarding.versionC.models

import androidx.annotation.Keep
import com.dornerio.tbapp.models.onboarding.models.SuperGroup
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    @SerializedName("superGroup")
    val superGroup: List<SuperGroup>
)
