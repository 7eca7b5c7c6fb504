/*
 * Adds 20dp left and right margins to every list item, plus 20dp above the first item and 20dp
 * below the last. The three checks are independent. In a one-item list, position 0 is both first
 * and last and gets all four sides.
 */
package app.testseries.ui2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.quiz.support.AppUtils

class SpacingItemDecoration(private val context: Context): RecyclerView.ItemDecoration() {

    private var position = 0

    override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // Recomputed on every call, so the field carries nothing from one item to the next.
        position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.top = AppUtils.dpToPx(context, 20f)
            outRect.left = AppUtils.dpToPx(context, 20f)
            outRect.right = AppUtils.dpToPx(context, 20f)
        }
        if (position > 0) {
            outRect.left = AppUtils.dpToPx(context, 20f)
            outRect.right = AppUtils.dpToPx(context, 20f)
        }
        if (position == state.itemCount - 1) {
            outRect.left = AppUtils.dpToPx(context, 20f)
            outRect.right = AppUtils.dpToPx(context, 20f)
            outRect.bottom = AppUtils.dpToPx(context, 20f)
        }
    }
}
