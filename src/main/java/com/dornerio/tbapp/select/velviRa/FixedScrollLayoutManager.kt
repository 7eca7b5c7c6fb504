/*
 * Smooth scroller that uses one constructor-supplied snap preference for both axes.
 */
package com.dornerio.tbapp.select.velviRa

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class  FixedScrollLayoutManager internal constructor(private val value: Int, context: Context) : LinearSmoothScroller(context) {

    /**
     * The value is used as a LinearSmoothScroller SNAP_TO_* preference.
     */
    override fun getVerticalSnapPreference() = value
    override fun getHorizontalSnapPreference() = value
}
