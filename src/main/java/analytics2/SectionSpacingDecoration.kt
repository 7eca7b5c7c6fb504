/*
 * Adds a 6dp gap to the left and right of list items whose adapter view type equals
 * DurationGraphViewHolder's layout resource. This match works only when the adapter reports layout
 * ids as its view types.
 */
package analytics2

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.base.utils.UiUtils

import app.viewholders.DurationGraphViewHolder

class SectionSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // The position is negative (NO_POSITION) for a view that is being removed or is not yet
        // bound, so such views get no offsets.
        if (position >= 0) {
            // With no adapter, viewType is null, never matches, and the rect stays unchanged.
            val viewType = parent.adapter?.getItemViewType(position)

            // Horizontal spacing around duration graph items
            if (viewType == DurationGraphViewHolder.getLayoutRes()) {
                outRect.left = UiUtils.dpToPxStatic(6)
                outRect.right = UiUtils.dpToPxStatic(6)
            }
        }
    }
}
