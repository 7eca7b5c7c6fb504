/*
 * Adds left spacing to rows of a TestimonialListAdapter list: 21 dp at position 0 and 16 dp for
 * the rest, leaving the other edges as super set them. A row with a valid adapter position is
 * placed by it. A row without one is offset only if its view carries a tag.
 */
package app.course.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils

class TestimonialItemOffsetDecoration : RecyclerView.ItemDecoration() {

    private fun setItemOffset(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Any?, position: Int
    ) {
        when (position) {
            0 -> outRect.left = UiUtils.dpToPxStatic(21)
            else -> outRect.left = UiUtils.dpToPxStatic(16)
        }
    }

    private fun setItemOffsetOnRemoval(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, position: Int) {
        // A tagged view at -1 lands in the else branch and gets 16 dp; an untagged one gets no
        // extra left offset.
        view.tag?.let {
            setItemOffset(outRect, view, parent, state, it, position)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Gives -1, RecyclerView.NO_POSITION, for a view with no current adapter position, such as
        // one being removed.
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter is TestimonialListAdapter) {
            if (position >= 0) {
                setItemOffset(
                    outRect,
                    view,
                    parent,
                    state,
                    adapter.getItem(position),
                    position
                )
            } else {
                setItemOffsetOnRemoval(outRect, view, parent, state, position)
            }
        }
    }
}
