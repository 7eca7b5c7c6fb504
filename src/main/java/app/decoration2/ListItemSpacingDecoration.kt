/*
 * Sets spacing around each list item from its adapter view type, which is compared against view
 * holder layout ids. Heading, view-more and course cards get fixed offsets, and every other type
 * keeps the zeroed rect that RecyclerView passes in. The first item's top and the last item's
 * bottom are set afterwards, so those edge rules win over the per-type values.
 */
package app.decoration2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import masterclass.viewholders.MasterclassViewMoreViewHolder
import syrilin.SyriLinHeadingViewHolder
import daltevia.AllCoursesViewHolder
import daltevia.EnrolledCourseViewHolder

open class ListItemSpacingDecoration(private val context: Context) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        recyclerView: RecyclerView,
        state: RecyclerView.State
    ) {
        // Get the position of the view among the items.
        val itemPosition = recyclerView.getChildAdapterPosition(view)
        // Bail early if we don't have a position.
        if (RecyclerView.NO_POSITION >= itemPosition) return
        // Holds the view type, not a count, so the adapter must return layout ids as view types
        // for these comparisons to match.
        val itemCount = recyclerView.adapter!!.getItemViewType(itemPosition)

        // Set some default values
        val verticalSpacing5: Int = UiUtils.dpToPxStatic(5)
        val verticalSpacing10: Int = UiUtils.dpToPxStatic(10)

        val verticalSpacing15: Int = UiUtils.dpToPxStatic(15)
        val verticalSpacing20: Int = UiUtils.dpToPxStatic(20)
        val horizontalSpacing: Int = UiUtils.dpToPxStatic(25)
        val verticalSpacing30: Int = UiUtils.dpToPxStatic(30)

        // Offsets depend on the item's view type
        if (itemCount == SyriLinHeadingViewHolder.getLayout()) {
            outRect.top = verticalSpacing10
            outRect.left = verticalSpacing20
            outRect.right = verticalSpacing20
            outRect.bottom = verticalSpacing15
        } else if (itemCount == MasterclassViewMoreViewHolder.layoutId) {
            outRect.top = verticalSpacing15
            outRect.bottom = verticalSpacing5
            outRect.left = verticalSpacing20
            outRect.right = verticalSpacing20
        } else if (itemCount == AllCoursesViewHolder.getLayoutId() || itemCount == EnrolledCourseViewHolder.getLayoutId()) {
            outRect.bottom = verticalSpacing10
        }
        // Example: a heading that is the only item gets top 30, sides 20 and bottom 20 instead of
        // its own 10 and 15.
        if (itemPosition == 0) {
            outRect.top = verticalSpacing30
        }
        if (itemPosition == state.itemCount - 1) {
            outRect.bottom = verticalSpacing20
        }
    }
}
