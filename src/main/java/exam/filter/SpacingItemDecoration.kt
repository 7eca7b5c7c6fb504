/*
 * Gives category filter rows equal left and right insets of a spacing computed once from 18f. Rows
 * of other view types keep zero offsets.
 */
package exam.filter

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_test_series_module.R

class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacingPx = UiUtils.pxToDpWithXdpiFloat(context, 18f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as ones being removed, get no offsets. An adapter
        // must be attached, or the !! throws.
        if (itemPosition == RecyclerView.NO_POSITION) return
        val adapter = parent.adapter!!

        when (adapter.getItemViewType(itemPosition)) {
            R.layout.exam_category_filter_item -> {
                outRect.left = spacingPx
                outRect.right = outRect.left
            }
        }
    }
}
