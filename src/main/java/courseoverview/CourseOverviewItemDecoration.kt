package courseoverview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the course overview list: 16dp on both sides and 12dp below each row, 16dp above the
 * first.
 */
class CourseOverviewItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val side = (16 * density).toInt()
    private val gap = (12 * density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = side
        outRect.right = side
        outRect.top = if (position == 0) side else 0
        outRect.bottom = gap
    }
}
