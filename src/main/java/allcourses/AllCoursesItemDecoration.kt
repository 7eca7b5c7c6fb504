/*
 * Works out each row's bottom offset from its adapter position, with the dp values turned into
 * pixels once from the screen density at construction.
 */
package allcourses

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of the all-courses list: 8dp below each row, 16dp below the last. */
class AllCoursesItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val gap = (8 * density).toInt()
    private val end = (16 * density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Example: with 5 items last is 4, so row 4 gets 16dp and rows 0 to 3 get 8dp.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = if (position == last) end else gap
    }
}
