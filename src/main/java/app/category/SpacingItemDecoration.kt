/*
 * Sets the spacing around each row of a RecyclerView by looking up the child's view type from the
 * attached adapter. Program cards, banner padding rows, live coaching, loading and instructor rows
 * get dp-based insets. Course headers get raw pixel edge insets.
 */
package app.category

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.ProgramCardViewHolder
import app.viewholders.LiveCoachingViewHolder2
import app.course.viewholder.BannerPaddingHolder
import app.course.viewholder.ListLoadingStateHolder
import app.course.viewholder.CourseHeaderHolder
import instructor.speakers.ui.InstructorViewHolder
import com.dornerio.tbapp.base.utils.UiUtils

class SpacingItemDecoration(private val context: Context,private val extraPadding : Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Views being removed or not yet bound report a negative position (NO_POSITION) and have
        // no item to look up, so they get no offsets.
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) {
            return
        }
        val adapter = parent.adapter
        // With no adapter attached, viewType is null, so no branch below matches and the rect
        // stays unchanged.
        val viewType = adapter?.getItemViewType(position)

        // This check sits outside the when, so it applies on its own. For example, position 0 gets
        // 0 top and 8dp bottom, and position 3 gets 16dp top and 8dp bottom.
        if (viewType == ProgramCardViewHolder.layoutRes) {
            outRect.top = if (position == 0) UiUtils.dpToPxStatic(0) else UiUtils.dpToPxStatic(16)
            outRect.bottom = UiUtils.dpToPxStatic(8)
        }

        when {
            viewType == BannerPaddingHolder.factory.layoutId -> {
                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.right = UiUtils.dpToPxStatic(16)
                outRect.top = UiUtils.dpToPxStatic(32)
                outRect.bottom = UiUtils.dpToPxStatic(0)
            }
            viewType == LiveCoachingViewHolder2.layoutRes -> {
                outRect.top = UiUtils.dpToPxStatic(8)
            }
            viewType == CourseHeaderHolder.factory.layoutId -> {
                // These insets are raw pixels, not dp. With a single header item, position 0 is
                // also the last, but only the left inset is set.
                if (position == 0) {
                    /* left */
                    outRect.left = 10
                    outRect.top = 0
                    outRect.bottom = 0
                } else if (position == state.itemCount - 1) {
                    /* right */
                    outRect.top = 0
                    outRect.bottom = 0
                    outRect.right = 10

                } else {
                    outRect.top = 0
                    outRect.bottom = 0

                }
            }
            viewType == ListLoadingStateHolder.factory.layoutId -> {
                outRect.top = UiUtils.dpToPxStatic(8)
                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.right = UiUtils.dpToPxStatic(16)
            }
            viewType == InstructorViewHolder.getLayoutId() -> {
                outRect.top = UiUtils.dpToPxStatic(25)
            }
        }

    }
}
