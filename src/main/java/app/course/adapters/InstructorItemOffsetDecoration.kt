/*
 * Sets left spacing for rows of an InstructorAdapter2 list: 21 dp before the first row and 16 dp
 * before every other row. getItemOffsets resolves the row's adapter position. A row still in the
 * adapter is offset by that position, and a row without one falls back to its view tag.
 */
package app.course.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils

class InstructorItemOffsetDecoration : RecyclerView.ItemDecoration() {

    private fun setItemOffset(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Any?, position: Int
    ) {
        when (position) {
            0 -> outRect.left = UiUtils.dpToPxStatic(21)
            else -> outRect.left = UiUtils.dpToPxStatic(16)
        }
    }

    private fun setItemOffsetOnRemoval(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, position: Int) {
        // Without a tag no left offset is added. With a tag, the negative position takes the 16 dp
        // branch; for example, -1 gives 16 dp.
        view.tag?.let {
            setItemOffset(outRect, view, parent, state, it, position)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A view with no current adapter position, such as one being removed, yields -1.
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter is InstructorAdapter2) {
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
