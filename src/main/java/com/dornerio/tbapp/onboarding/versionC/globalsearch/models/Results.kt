package com.dornerio.tbapp.onboarding.versionC.globalsearch.models

import androidx.annotation.Keep
import com.dornerio.tbapp.models.onboarding.Target
import com.google.gson.annotations.SerializedName as c_2

/**
 * A null targets differs from an empty list; callers must handle both.
 */
@Keep
data class Results(
        @c_2("targets")
    val targets: List<Target>?
)
