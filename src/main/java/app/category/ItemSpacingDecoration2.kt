/*
 * Sets the space RecyclerView leaves around each child, chosen by the view type that the attached
 * adapter reports for that child's position.
 */
package app.category

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.select.viewholder.ProgramChildViewHolder
import com.dornerio.tbapp.base.utils.UiUtils

/**
 * Adds spacing around rows whose view type is ProgramChildViewHolder.getLayoutRes(); other rows keep
 * the default offsets.
 */
class ItemSpacingDecoration2(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // The adapter position is looked up on each offset pass, and the adapter must already be
        // attached for the view type to be read.
        val position = parent.getChildAdapterPosition(view)
        val viewType = parent.adapter!!.getItemViewType(position)

        // Each size is converted from dp to pixels on every call.
        val spacing5 = UiUtils.dpToPxStatic(5)
        val spacing10 = UiUtils.dpToPxStatic(10)
        val spacing12 = UiUtils.dpToPxStatic(12)
        val spacing14 = UiUtils.dpToPxStatic(14)
        val spacing24 = UiUtils.dpToPxStatic(24)

        when (viewType) {
            // Program rows get 5dp on each side and 10dp above and below, so two stacked rows end
            // up 20dp apart.
            ProgramChildViewHolder.getLayoutRes() -> {
                outRect.left = spacing5
                outRect.right = spacing5
                outRect.bottom = spacing10
                outRect.top = spacing10
            }
        }
    }

}
