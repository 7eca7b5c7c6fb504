/*
 * Adds vertical spacing around quick nav item rows.
 */
package app.weldafen

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils

class QuickNavItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // Views being removed have no adapter position; they keep the zero offsets set by the
        // superclass.
        if (position == RecyclerView.NO_POSITION) return
        val viewType = parent.adapter!!.getItemViewType(position)
        val top: Int = UiUtils.toPx(5)
        val bottom: Int = UiUtils.toPx(10)
        val left: Int = UiUtils.toPx(12)
        val right: Int = UiUtils.toPx(14)
        val topBottom: Int = UiUtils.toPx(20)
        val leftRight: Int = UiUtils.toPx(24)
        // Only the quick nav item type gets the UiUtils.toPx(20) top and bottom offsets; left and
        // right stay at zero.
        if (viewType == QuickNavItemViewHolder.LAYOUT_RES) {
            outRect.top = topBottom
            outRect.bottom = topBottom
        }
    }
}
