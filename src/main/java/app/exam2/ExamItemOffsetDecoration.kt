/*
 * Gives dashboard rows extra spacing by item type: lesson rating and lesson completed items get a
 * top gap and side insets, and every other item keeps the zero offsets set by the base class.
 * Offsets are only computed when the list's adapter is a DashboardAdapter. Each item is kept in
 * its view's tag so that spacing stays the same while the view is animating out and no longer has
 * an adapter position.
 */
package app.exam2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dashboard4.DashboardAdapter
import app.util.ImageLoader
import com.dornerio.tbapp.models.course.lesson.LessonCompletedItem
import com.dornerio.tbapp.models.course.lesson.LessonRatingItem

class ExamItemOffsetDecoration (
    private val context: Context,
) : RecyclerView.ItemDecoration() {

    /**
     * Values pass through ImageLoader.dpToPx; rating items get 38 on top and 28 per side,
     * completed items 38 on top and 16 per side.
     */
    private fun setItemOffset(
        outRect: Rect,

        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any,
        position: Int,
    ) {
        when (item) {


            is LessonRatingItem -> {
                outRect.top = ImageLoader.dpToPx(38)
                outRect.left = ImageLoader.dpToPx(28)
                outRect.right = ImageLoader.dpToPx(28)
            }

            is LessonCompletedItem -> {
                outRect.top = ImageLoader.dpToPx(38)
                outRect.left = ImageLoader.dpToPx(16)
                outRect.right = ImageLoader.dpToPx(16)
            }
        }

        // remember the item so the offsets can be reapplied while the view is being removed
        view.tag = item
    }

    /**
     * Reuses the item cached in the tag, so a row leaving the list keeps its spacing instead of
     * collapsing during the animation.
     */
    private fun setItemOffsetOnRemoval(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        position: Int,
    ) {
        if((view.tag) != null) {
            val tag = view.tag
            setItemOffset(outRect, view, parent, state, tag!!, position)
        }
    }


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // This is negative, typically NO_POSITION, when the view has been removed from the adapter
        // but is still laid out.
        val position = parent.getChildAdapterPosition(view)
        // For any other adapter, only the base class's offsets apply.
        when (val adapter = parent.adapter) {
            is DashboardAdapter -> {
                if (position >= 0) {

                    setItemOffset(
                        outRect,
                        view,
                        parent,
                        state,
                        adapter.getItem(position),
                        position,
                    )

                } else setItemOffsetOnRemoval(outRect, view, parent, state, position)
            }
            else -> return
        }
    }
}
