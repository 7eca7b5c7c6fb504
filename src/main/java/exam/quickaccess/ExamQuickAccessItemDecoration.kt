/*
 * Gives each quick-access cell fixed dp margins on all four sides, converted to pixels with
 * ImageLoader.dpToPx. getItemOffsets asks the adapter for the item at the view's position. When
 * the view has no adapter position, as happens while it is being removed, it falls back to the
 * item that setItemOffset stored earlier in the view's tag. Offsets are applied only when the
 * adapter is an ExamQuickAccessAdapter; otherwise the rectangle keeps the zeros that the base
 * decoration sets.
 */
package exam.quickaccess

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader

class ExamQuickAccessItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        (parent.adapter as? ExamQuickAccessAdapter)?.apply {

            // A negative position is RecyclerView.NO_POSITION (-1), which getChildAdapterPosition
            // returns for views that are detached or being removed.
            if (position >= 0) {
                val item = getItem(position)
                setItemOffset(outRect, view, parent, state, item, position)
            } else {
                setItemOffsetOnRemoval(outRect, view, parent, state, position)
            }
        }
    }

    private fun setItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any,
        position: Int
    ) {

        // topMargin is used for both top and bottom, so two stacked neighbours end up 6 + 6 = 12
        // dp apart, with 14 dp on the left and 8 dp on the right.
        val topMargin = 6
        val leftMargin = 14
        val rightMargin = 8

        outRect.apply {
            left = ImageLoader.dpToPx(leftMargin)
            top = ImageLoader.dpToPx(topMargin)
            bottom = ImageLoader.dpToPx(topMargin)
            right = ImageLoader.dpToPx(rightMargin)
        }

        // Remember the item so offsets can still be applied while the view is being removed
        view.tag = item
    }

    private fun setItemOffsetOnRemoval(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // A view whose tag was never set gets no margins.
        view.tag?.let { item ->

            setItemOffset(
                outRect,
                view,
                parent,
                state,
                item,
                position
            )
        }
    }
}
