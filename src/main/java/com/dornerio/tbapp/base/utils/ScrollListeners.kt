package com.dornerio.tbapp.base.utils

import androidx.recyclerview.widget.RecyclerView

/** Reports the direction of each horizontal scroll step (UiUtils.addHorizontalScrollCallbacks). */
class HorizontalScrollListener(
    private val scrollRight: () -> Unit,
    private val scrollLeft: () -> Unit,
    private val scrollNone: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when {
            dx > 0 -> scrollRight()
            dx < 0 -> scrollLeft()
            else -> scrollNone()
        }
    }
}

/** Reports the direction of each vertical scroll step (UiUtils.addVerticalScrollCallbacks). */
class VerticalScrollListener(
    private val scrollDown: () -> Unit,
    private val scrollUp: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) scrollDown() else if (dy < 0) scrollUp()
    }
}
