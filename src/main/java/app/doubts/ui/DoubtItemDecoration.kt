/*
 * Adds space above doubt, search-result and draft doubt rows in a RecyclerView, while every other
 * row keeps the offsets set by the base class.
 */
package app.doubts.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.doubts.ui2.DoubtViewHolder
import app.doubts.ui2.DraftDoubtViewHolder
import com.dornerio.tbapp.base.utils.UiUtils
import z40.DoubtSearchViewHolder

class DoubtItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val holder = parent.getChildViewHolder(view)
        if (holder is DoubtViewHolder || holder is DoubtSearchViewHolder || holder is DraftDoubtViewHolder) {
            applyTopOffset(outRect, view)
        }
    }

    private fun applyTopOffset(rect: Rect, view: View) {
        // The 8 goes through UiUtils' conversion with the view's context before it becomes the top
        // offset of the row.
        rect.top = UiUtils.pxToDpWithXdpiFloat(view.context, 8.0f)
    }
}
