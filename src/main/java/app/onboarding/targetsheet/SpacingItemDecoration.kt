/*
 * Adds equal left and right offsets to each exam item row in a recycler list. It picks those rows
 * by asking the adapter for their view type.
 */
package app.onboarding.targetsheet

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.onboarding.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Computed once from 18 through UiUtils and reused for every row.
     */
    private val edgeSpacing = UiUtils.pxToDpWithXdpiFloat(context, 18f)
    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // Throws if the list has no adapter attached.
        if (adapter!!.getItemViewType(position)
            == R.layout.onboarding_target_bottomsheet_item) {
            outRect.right = edgeSpacing
            outRect.left = edgeSpacing
        }
    }
}
