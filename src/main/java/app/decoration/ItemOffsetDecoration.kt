/*
 * Sets spacing around RecyclerView items based on their adapter view type, which the adapter must
 * report as each view holder's layoutRes. RecyclerView calls getItemOffsets for each child. The
 * method resolves the child's position, then its view type, and writes pixel offsets into outRect.
 * View types that match none of the five checked layouts keep the zero offsets left by the base
 * call.
 */
package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import saved.items.viewholder.SavedItemDateTitleViewHolder
import saved.items.viewholder.SavedItemViewHolder
import saved.items.viewholder.SubjectGridItemViewHolder
import saved.items.viewholder.SubjectGridParentViewHolder
import vault.viewholders.DefaultPageTitleViewHolder

/**
 * <p>
 * Recycler view item offset decoration
 * </p>
 *
 */
class ItemOffsetDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Any side not written below stays at zero from super, so the parent, saved item and title
     * types get no bottom offset.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Can be NO_POSITION (-1) while the view is being removed or before layout, and such views
        // keep the offsets set by super.
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Requires an attached adapter; without one this line throws.
        val adapter = parent.adapter!!
        val viewType = adapter.getItemViewType(position)
        // These sizes are computed anew through UiUtils.dpToPxStatic on every call, which is once
        // per child per layout pass.
        val pixelsVerticalSmall = UiUtils.dpToPxStatic(5)
        val pixelVerticalMedium = UiUtils.dpToPxStatic(10)
        val pixelHorizontalSmall = UiUtils.dpToPxStatic(12)
        val pixelHorizontalMedium = UiUtils.dpToPxStatic(14)
        val pixelHorizontalLarge = UiUtils.dpToPxStatic(20)
        val pixelVerticalLarge = UiUtils.dpToPxStatic(24)
        if (viewType == SubjectGridParentViewHolder.layoutRes) {
            outRect.top = pixelVerticalMedium
            outRect.left = pixelHorizontalMedium
            outRect.right = pixelHorizontalMedium
        } else if (viewType == SubjectGridItemViewHolder.layoutRes) {
            // Grid cells use the same small value on all four sides, so two neighbouring cells end
            // up twice that value apart.
            outRect.top = pixelsVerticalSmall
            outRect.left = pixelsVerticalSmall
            outRect.right = pixelsVerticalSmall
            outRect.bottom = pixelsVerticalSmall
        } else if (viewType == SavedItemViewHolder.layoutRes) {
            outRect.top = pixelVerticalMedium
            outRect.left = pixelHorizontalMedium
            outRect.right = pixelHorizontalMedium
        } else if (viewType == SavedItemDateTitleViewHolder.layoutRes) {
            outRect.left = pixelHorizontalMedium
            outRect.top = pixelVerticalMedium
            outRect.right = pixelHorizontalMedium
        } else if (viewType == DefaultPageTitleViewHolder.layoutRes) {
            outRect.left = pixelHorizontalMedium
            // Page titles use the large top value, which pushes them further down than the other
            // types that get the medium top value.
            outRect.top = pixelVerticalLarge
            outRect.right = pixelHorizontalMedium
        }
    }
}
