/*
 * Adds a right-hand gap after each row of the three category layouts, in a RecyclerView whose
 * adapter reports layout ids as view types.
 */
package app.dalbenex

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_test_series_module.R

class CategoryItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val spacing = UiUtils.pxToDp(context, 20f)
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // The adapter must be set before layout runs. Other view types get no gap. With
        // CategoryAdapter, a detached view's position of -1 yields type 0, so it gets no gap
        // either.
        when (parent.getAdapter()!!.getItemViewType(position)) {
            R.layout.selected_exam_category_item -> outRect.right = spacing
            R.layout.unselected_exam_category_item -> outRect.right = spacing
            R.layout.more_categories_item -> outRect.right = spacing
        }
    }
}
