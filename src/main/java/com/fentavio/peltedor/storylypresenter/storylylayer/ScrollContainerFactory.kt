/*
 * Each call builds a ScrollContainer with a generated id, setScrollable(false) applied, and no
 * scrollbars or overscroll effect, then hands it to ScrollViewStyler after the fixed settings.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import com.fentavio.peltedor.util.ui.ScrollContainer
import scrollstyle.ScrollViewStyler

internal class ScrollContainerFactory(private val context: Context) : () -> ScrollContainer {
    override fun invoke(): ScrollContainer =
        ScrollContainer(context).apply {
            id = View.generateViewId()
            setScrollable(false)
            // Stretches a shorter child to fill the viewport height.
            isFillViewport = true
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            ScrollViewStyler.applyStyle(this)
        }
}
