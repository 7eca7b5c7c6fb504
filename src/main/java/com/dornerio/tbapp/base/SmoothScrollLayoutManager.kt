package com.dornerio.tbapp.base

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager whose smoothScrollToPosition glides to the item slowly enough to be
 * followed, and stops with the item at the top (or start) of the list. The speed ratio scales the
 * glide's time per pixel; a positive maximum distance first jumps to within that many items of the
 * target.
 */
open class SmoothScrollLayoutManager @JvmOverloads constructor(
    context: Context?,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    private var speedRatio = 1
    private var maxDistToScrollBy = 0

    fun setSpeedRatio(ratio: Int) {
        speedRatio = ratio
    }

    fun setMaxDistToScrollBy(items: Int) {
        maxDistToScrollBy = items
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        if (maxDistToScrollBy > 0) {
            val first = findFirstVisibleItemPosition()
            if (position - first > maxDistToScrollBy) scrollToPosition(position - maxDistToScrollBy)
            else if (first - position > maxDistToScrollBy) scrollToPosition(position + maxDistToScrollBy)
        }
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference() = SNAP_TO_START
            override fun getHorizontalSnapPreference() = SNAP_TO_START
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) =
                100f * speedRatio / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
