/*
 * Wraps a single OverView in a class that @Keep shields from shrinking.
 */
package com.dornerio.tbapp.models.exam

import androidx.annotation.Keep
import com.dornerio.tbapp.models.exam.examOverview.OverView

@Keep
data class OverviewData(
    val overView: OverView
)
