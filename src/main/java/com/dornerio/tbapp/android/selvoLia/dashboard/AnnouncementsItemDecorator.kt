/*
 * Adds horizontal spacing between announcement cards: adapter position 0 gets no left inset and
 * every other position gets 12dp, converted to pixels. getItemOffsets acts only when the adapter
 * is an AnnouncementsAdapter. It then reads the view's position and passes the item at that
 * position to setItemOffset.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils

class AnnouncementsItemDecorator :
    RecyclerView.ItemDecoration() {
    private fun setItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any,
        position: Int
    ) {

        if(position == 0)
            outRect.left = UiUtils.dpToPxStatic(0)
        else
            outRect.left = UiUtils.dpToPxStatic(12)
    }

    /**
     * A view being removed has a negative adapter position. Its offset is set only when the view
     * carries a tag, and because the position is not 0 it gets the 12dp inset.
     */
    private fun setItemOffsetOnRemoval(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        view.tag?.apply {
            setItemOffset(outRect, view, parent, state, item = this, position = position)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so any path that skips setItemOffset leaves the view with
        // no inset.
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        parent.apply {
            when (val adapter = parent.adapter) {
                is AnnouncementsAdapter -> {
                    if (position >= 0)
                        setItemOffset(outRect, view, parent, state, adapter.getItem(position),position)
                    else
                        setItemOffsetOnRemoval(outRect, view, parent, state, position)
                }
            }
        }
    }
}
