/*
 * Spaces course and banner rows, such as those CourseBannerAdapter produces, by view type. Courses
 * get 16dp sides with a gap below each, and banners get a fixed 16dp frame with 20dp on top.
 */
package app.category

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import zenrilix.ZenriLixViewHolder
import app.select.viewholder.SuggestedCourseViewHolder
import com.dornerio.tbapp.base.utils.UiUtils

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    private var lastPosition: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // This adapter position picks both the view type and whether the first-row or last-row
        // case applies.
        val position: Int = parent.getChildAdapterPosition(view)

        val itemViewType = parent.adapter!!.getItemViewType(position)
        lastPosition = position

        // Adding Margin for Courses
        if (itemViewType == SuggestedCourseViewHolder.layoutId) {
            // Position 0 wins over the last-row branch, so a single course gets 20dp top and 16dp
            // bottom; a middle course gets only an 8dp bottom gap, and the last one gets 20dp.
            when (position) {
                0 -> {
                    outRect.left = UiUtils.dpToPxStatic(16)
                    outRect.right = UiUtils.dpToPxStatic(16)
                    outRect.bottom = UiUtils.dpToPxStatic(16)
                    outRect.top = UiUtils.dpToPxStatic(20)
                }
                state.itemCount - 1 -> {
                    outRect.left = UiUtils.dpToPxStatic(16)
                    outRect.right = UiUtils.dpToPxStatic(16)
                    outRect.bottom = UiUtils.dpToPxStatic(20)
                }
                else -> {
                    outRect.left = UiUtils.dpToPxStatic(16)
                    outRect.right = UiUtils.dpToPxStatic(16)
                    outRect.bottom = UiUtils.dpToPxStatic(8)
                }
            }
        }

        // Adding Margin for Banners
        if (itemViewType == ZenriLixViewHolder.layoutId) {
            // Banner offsets do not depend on position.
            outRect.left = UiUtils.dpToPxStatic(16)
            outRect.right = UiUtils.dpToPxStatic(16)
            outRect.bottom = UiUtils.dpToPxStatic(16)
            outRect.top = UiUtils.dpToPxStatic(20)
        }
    }
}
