/*
 * Adds 16dp left and right insets to every row whenever an adapter is attached. It also adds 24dp
 * above each row whose view type is the yearwise-target layout id, except the row at position 0.
 */
package app.pyp.cards

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.progress.GoalPassUtils
import com.dornerio.tbapp.ui.R

class YearwiseTargetSpacingDecoration(requireContext: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        adapter?.let {

            outRect.left = GoalPassUtils.dpToPx(16)
            outRect.right = GoalPassUtils.dpToPx(16)
            if (it.itemCount != 0) {
                // Skips detached views and positions beyond itemCount, so getItemViewType is never
                // asked about a stale index.
                if(position != RecyclerView.NO_POSITION && position < it.itemCount) {
                    val viewType = it.getItemViewType(position)
                    if (viewType == R.layout.item_pyp_individual_yearwise_target && position != 0)
                        outRect.top = GoalPassUtils.dpToPx(24)
                }
            }
        }
    }

}
