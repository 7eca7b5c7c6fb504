/*
 * Holds the overall list of per-category cut-offs, which may itself be null.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections.fragments.sections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OverAll(

    @SerializedName("cutOffs")
        val cutOffs: List<CutOff>?
)
