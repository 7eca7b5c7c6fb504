/*
 * Spaces the featured list by setting padding on each child view, based on the class of the item
 * that FeaturedAdapter holds at its position. getItemOffsets leaves outRect as the base call sets
 * it and pads the view itself instead, so the spacing lies inside the item's bounds. Headings,
 * items of other classes and lists shown by any other adapter keep whatever padding their views
 * already have.
 */
package app.featured

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeaturesData
import com.dornerio.tbapp.models.viewType.InteractiveRenleRel
import com.dornerio.tbapp.models.viewType.StartLearningTitleView

class FeaturedItemDecoration : RecyclerView.ItemDecoration() {
    /**
     * Sizes are converted from dp to pixels once, when the decoration is built; each field is
     * reused across item types by its value, not its name.
     */
    private val sectionBottom: Int = UiUtils.dpToPxStatic(20)
    private val horizontalPadding: Int = UiUtils.dpToPxStatic(16)
    private val compactPadding: Int = UiUtils.dpToPxStatic(12)
    private val topPadding: Int = UiUtils.dpToPxStatic(26)
    private val zeroPadding: Int = UiUtils.dpToPxStatic(0)
    private val chipPadding: Int = UiUtils.dpToPxStatic(14)
    private val wideOffset: Int = UiUtils.dpToPxStatic(36)

    /**
     * Padding is set again on every offset pass, so a recycled view gets the values for its new
     * item.
     */
    private fun setItemOffset(item: Any, view: View) {
        when (item) {
            is TBSelectUniqueFeaturesData -> {
                view.setPadding(horizontalPadding, zeroPadding, horizontalPadding, sectionBottom)
            }
            is Course -> {
                // Courses get the 26dp value on the right rather than the top, and no vertical
                // padding.
                view.setPadding(horizontalPadding, zeroPadding, topPadding, zeroPadding)
            }
            is InteractiveRenleRel -> {
                view.setPadding(horizontalPadding, chipPadding, horizontalPadding, horizontalPadding)
            }
            is StartLearningTitleView -> {
                view.setPadding(horizontalPadding, topPadding, horizontalPadding, zeroPadding)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // The position can be RecyclerView.NO_POSITION while an item is being removed; such
        // views are left as they are.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        (parent.adapter as? FeaturedAdapter)?.let {
            // The safe cast skips the step when the list is backed by a different adapter.
            setItemOffset(it.getItem(position), view)
        }
    }
}
