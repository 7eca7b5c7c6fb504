/*
 * Wraps the Target list found under the targets key, which may be null.
 */
package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.dornerio.tbapp.models.onboarding.Target
import com.google.gson.annotations.SerializedName

@Keep
data class Results(
        @SerializedName("targets")
    val targets: List<Target>?
)
