/*
 * Converts 8dp to pixels once, at construction, and sets that as the left offset of every strip
 * item after the first.
 */
package zoomimage

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** 8dp between the thumbnails of the zoom screen's horizontal strip. */
class ImageSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position 0 and NO_POSITION get no gap.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = space
    }
}
