package app.course.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.StudentTestimonialAdapter
import com.dornerio.tbapp.base.utils.UiUtils

/**
 * Left insets of the testimonial carousel: 21dp before the first card, 16dp before every other
 * one; only when the list is backed by StudentTestimonialAdapter.
 */
class SpacingItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.adapter !is StudentTestimonialAdapter) return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = UiUtils.dpToPxStatic(if (position == 0) 21 else 16)
    }
}
