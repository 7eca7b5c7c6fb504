/*
 * Wraps the targets list, and a missing targets key leaves it null rather than empty.
 */
package com.dornerio.tbapp.models.tests.pypSubmodule.Target

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Results(
    @SerializedName("targets")
    val targets: List<Target>?
)
