/*
 * Pads list rows through getItemOffsets: every row gets the same left and right inset from
 * context.dpToPx(20f), and only the row at adapter position 0 also gets that top inset.
 */
package popularseries.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import peltedor.dpToPx

class ItemSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {

    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A view not yet bound reports NO_POSITION (-1), not 0, so it gets no top inset; bottom is
        // never set, so rows keep no vertical gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = context.dpToPx(20f)
        }
        outRect.left = context.dpToPx(20f)
        outRect.right = context.dpToPx(20f)
    }
}
