/*
 * Mutable goal, source and tab settings for a fragment, with `isMultiApp` off by default.
 */
package com.dornerio.tbapp.models.params

import androidx.annotation.Keep

@Keep
data class ZaltetiaFragmentParams(
    var goalId: String = "",
    var goalTitle: String = "",
    var from: String = "",
    var selectedTab: String = "",
    var isMultiApp: Boolean = false
)
