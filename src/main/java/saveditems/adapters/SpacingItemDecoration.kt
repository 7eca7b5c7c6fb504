/*
 * Adds spacing around RecyclerView rows according to their view type, comparing the adapter's view
 * type with the layout ids that the saved-item holders use as view types. Grid cells and saved
 * entries get an even margin on all sides, subject parents a small top margin with side insets,
 * and title rows a larger top margin with the same side insets. Sizes are given in dp and
 * converted to pixels on each call.
 */
package saveditems.adapters

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils.dpToPxStatic
import saveditems.adapters.SubjectGridParentViewHolder.SubjectParentFactory
import saveditems.adapters.SubjectItemViewHolder.SubjectItemFactory
import saved.items.viewholder.SavedItemDateTitleViewHolder
import saved.items.viewholder.SavedItemViewHolder
import saved.questions.ui.SavedQuestionDateViewHolder
import vault.viewholders.DefaultPageTitleViewHolder

class SpacingItemDecoration(private val context: Context): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base implementation sets all four offsets to zero, so view types that match no
        // branch below get no spacing.
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition returns -1 (RecyclerView.NO_POSITION) for a view without a
        // current adapter position, such as one being removed, and such views are left at zero.
        if (itemPosition > -1) {
            val itemViewType = parent.adapter!!.getItemViewType(itemPosition)
            val dpOffset = 5.dpToPxStatic()
            val parentOffset = 10.dpToPxStatic()
            val dpOffsetSmall = 12.dpToPxStatic()
            val dpOffsetMedium = 14.dpToPxStatic()
            val dpOffsetLarge = 20.dpToPxStatic()
            val dpOffsetXLarge = 24.dpToPxStatic()

            // With 5 dp on every side, two neighbouring cells in the two-column subject grid end
            // up 10 dp apart while the outer edge keeps 5 dp.
            if (itemViewType == SubjectItemFactory.getViewType()) {
                // Set padding on right and bottom and top of all items.
                outRect.top = dpOffset
                outRect.left = dpOffset
                outRect.right = dpOffset
                outRect.bottom = dpOffset
            } else if (itemViewType == SubjectParentFactory.getViewType()) {
                outRect.top = parentOffset
                outRect.left = dpOffsetMedium
                outRect.right = dpOffsetMedium
            } else if (itemViewType == SavedItemViewHolder.layoutRes) {
                outRect.top = dpOffset
                outRect.left = dpOffset
                outRect.right = dpOffset
                outRect.bottom = dpOffset
            } else if (itemViewType == SavedItemDateTitleViewHolder.layoutRes) {
                outRect.left = dpOffsetMedium
                outRect.top = dpOffsetXLarge
                outRect.right = dpOffsetMedium
            } else if (itemViewType == SavedQuestionDateViewHolder.getLayoutRes()) {
                outRect.left = dpOffsetMedium
                outRect.top = dpOffsetXLarge
                outRect.right = dpOffsetMedium
            } else if (itemViewType == DefaultPageTitleViewHolder.Factory.getLayoutRes()) {
                outRect.left = dpOffsetMedium
                outRect.top = dpOffsetXLarge
                outRect.right = dpOffsetMedium
            }
        }
    }

}
