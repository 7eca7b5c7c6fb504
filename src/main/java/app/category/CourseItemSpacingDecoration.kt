/*
 * Adds spacing around rows of a RecyclerView whose items come from many holder types. It picks
 * offsets by comparing the adapter's view type with each holder's layout id and converts dp to
 * pixels with UiUtils.dpToPxStatic. Course and program rows get 16dp sides, with extra room above
 * the first row and below the last. Dashboard, filter and series cards get a wider left inset only
 * at position 0, and sides not set for a type stay at zero.
 */
package app.category

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.ProgramParentViewHolder
import app.select.viewholder.ProgramViewHolder
import app.select.viewholder.PreviousBatchViewHolder
import app.select.viewholder.PreviousBatchesTitleViewHolder
import app.select.viewholder.SuggestedCourseViewHolder
import app.viewholders.CategoryTitleViewHolder
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.select.testbookSelect.views.viewHolders.SuperGroupLoopingViewHolder
import masterclass.viewholders.CategoryFilterViewHolder
import masterclass.viewholders.LiveDashboardViewHolder
import masterclass.viewholders.SeriesDashboardViewHolder

class CourseItemSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private var lastPosition: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // This can be NO_POSITION (-1) while a view is being removed; such views get no offsets.
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        // Requires an adapter attached to the RecyclerView; the view type is read from the same
        // adapter that owns the position.
        val itemViewType = parent.adapter!!.getItemViewType(position)
        lastPosition = position

        // Adding Margin for Courses
        if (itemViewType == SuggestedCourseViewHolder.layoutId
            || itemViewType == ProgramViewHolder.getLayoutRes()
        ) {
            // Position 0 is matched first, so a one-item list (last index also 0) gets the
            // first-row offsets: 20dp top and 8dp bottom, not the 20dp bottom of a last row.
            when (position) {
                0 -> {
                    outRect.left = UiUtils.dpToPxStatic(16)
                    outRect.right = UiUtils.dpToPxStatic(16)
                    outRect.bottom = UiUtils.dpToPxStatic(8)
                    outRect.top = UiUtils.dpToPxStatic(20)
                }
                // The last row swaps the 8dp bottom gap for 20dp and gets no top offset.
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

        // These type checks are independent ifs, each writing only the sides it names.
        if (itemViewType == PreviousBatchesTitleViewHolder.layoutId) {
            outRect.left = UiUtils.dpToPxStatic(16)
            outRect.top = UiUtils.dpToPxStatic(48)
            outRect.bottom = UiUtils.dpToPxStatic(10)
        }

        if (itemViewType == PreviousBatchViewHolder.getLayoutRes()) {
            outRect.left = UiUtils.dpToPxStatic(17)
            outRect.right = UiUtils.dpToPxStatic(15)
            outRect.top = UiUtils.dpToPxStatic(6)
            outRect.bottom = UiUtils.dpToPxStatic(6)
        }

        if (itemViewType == CategoryTitleViewHolder.getLayoutRes()) {
            outRect.top = UiUtils.dpToPxStatic(24)
            outRect.bottom = UiUtils.dpToPxStatic(16)
            outRect.left = UiUtils.dpToPxStatic(17)
        }

        if (itemViewType == SuperGroupLoopingViewHolder.getLayout()) {
            outRect.top = UiUtils.dpToPxStatic(16)
            outRect.bottom = UiUtils.dpToPxStatic(16)
        }

        // Neighbouring cards sit 5dp + 8dp = 13dp apart, while the card at position 0 starts 15dp
        // in.
        if (itemViewType == LiveDashboardViewHolder.getLayoutId()) {
            outRect.left =
                if (position == 0) UiUtils.dpToPxStatic(15)
                else UiUtils.dpToPxStatic(8)
            outRect.top = UiUtils.dpToPxStatic(25)
            outRect.right = UiUtils.dpToPxStatic(5)
        } else if (itemViewType == CategoryFilterViewHolder.getLayoutId()) {
            outRect.left =
                if (position == 0) UiUtils.dpToPxStatic(16)
                else UiUtils.dpToPxStatic(8)
            outRect.right = UiUtils.dpToPxStatic(5)
        } else if (itemViewType == SeriesDashboardViewHolder.getLayoutId()) {
            outRect.left =
                if (position == 0) UiUtils.dpToPxStatic(15)
                else UiUtils.dpToPxStatic(8)
            outRect.bottom = UiUtils.dpToPxStatic(5)
            outRect.right = UiUtils.dpToPxStatic(5)
        } else if (itemViewType == ProgramParentViewHolder.getLayoutRes()) {
            outRect.left = UiUtils.dpToPxStatic(10)
            outRect.top = UiUtils.dpToPxStatic(10)
            outRect.bottom = UiUtils.dpToPxStatic(10)
            outRect.right = UiUtils.dpToPxStatic(5)
        }
    }
}
