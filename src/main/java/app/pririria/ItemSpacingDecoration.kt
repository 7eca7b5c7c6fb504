/*
 * Spaces RecyclerView items through offsets alone, drawing nothing: every item gets the same left
 * and right inset, and only adapter position zero also gets a top inset.
 */
package app.pririria

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import support.AppUtils

class ItemSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) = Unit

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = AppUtils.dpToPx(context, 20f)
        outRect.right = AppUtils.dpToPx(context, 20f)

        // Only the first item gets top spacing
        if (parent.getChildAdapterPosition(view) == 0) {
            // Bottom stays zero, so items get no vertical gap from this decoration apart from the
            // first item's top inset.
            outRect.top = AppUtils.dpToPx(context, 20f)
        }
    }
}
