/*
 * Indents bars whose GraphSelectedStats has isForUser false by a left offset of
 * UiUtils.dpToPxStatic(30), and only when the RecyclerView's adapter is CompareGraphAdapter. Each
 * view is tagged with the item it last showed, so an offset can still be given once the view no
 * longer has an adapter position.
 */
package analysis.compare

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.analysis2.compareGraph.GraphSelectedStats

class GraphItemDecoration : RecyclerView.ItemDecoration() {

    private fun setItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any,
        position: Int
    ) {
        when (item) {
            is GraphSelectedStats -> {
                if (!item.isForUser) {
                    outRect.left = UiUtils.dpToPxStatic(30)
                }
            }
        }

        view.tag = item
    }

    private fun setItemOffsetOnRemoval(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // Uses the tag set by setItemOffset, and a view with no tag gets no extra offset.
        view.tag?.let {
            setItemOffset(outRect, view, parent, state, it, position)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        (parent.adapter as? CompareGraphAdapter)?.let { adapter ->
            if (position >= 0) {
                setItemOffset(outRect, view, parent, state, adapter.getItem(position), position)
            } else {
                setItemOffsetOnRemoval(outRect, view, parent, state, position)
            }
        }
    }
}
