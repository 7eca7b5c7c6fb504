package com.dornerio.tbapp.doubt.doubt

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils

/**
 * Gaps between the rows of the doubt page; the last row keeps room below it so the add-answer
 * button does not cover it.
 */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        outRect.bottom =
            if (position == state.itemCount - 1) UiUtils.dpToPxStatic(80) else UiUtils.dpToPxStatic(8)
    }
}
