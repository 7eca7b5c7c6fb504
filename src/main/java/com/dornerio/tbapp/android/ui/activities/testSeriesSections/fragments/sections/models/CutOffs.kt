/*
 * Wraps the overall cut-off block; overAll may be null, so callers must check it first.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CutOffs(
        @SerializedName("overAll")
    val overAll: OverAll?
)
