package app.course.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.EducatorAdapter
import com.dornerio.tbapp.base.utils.UiUtils

/**
 * Left insets of the top-educators carousel: 21dp before the first card, 16dp before every other
 * one; only when the list is backed by EducatorAdapter.
 */
class EducatorsItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.adapter !is EducatorAdapter) return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = UiUtils.dpToPxStatic(if (position == 0) 21 else 16)
    }
}
