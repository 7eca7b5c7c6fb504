/*
 * Holds a single header title string; @Keep preserves it under code shrinking.
 */
package com.dornerio.tbapp.android.ui.activities.testPassSeries.data.models

import androidx.annotation.Keep

@Keep
class HeaderTitle(
        val title: String
)
