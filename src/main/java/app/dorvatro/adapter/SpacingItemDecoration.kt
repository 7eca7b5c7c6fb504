/*
 * Pads RecyclerView items by writing offsets into the Rect supplied for each child: 20 dp left and
 * right for each item with a valid position, plus 20 dp above the first item and below the last.
 */
package app.dorvatro.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.quiz.support.AppUtils

class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private var position = 0
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.top = AppUtils.dpToPx(context, 20f) // Set the desired top offset
            outRect.left = AppUtils.dpToPx(context, 20f)
            outRect.right = AppUtils.dpToPx(context, 20f)
        }
        if (position > 0) {
            outRect.left = AppUtils.dpToPx(context, 20f)
            outRect.right = AppUtils.dpToPx(context, 20f)
        }
        // With a single item, position 0 is also the last one, so it gets both the top and the
        // bottom offsets.
        if (position == state.itemCount - 1) {
            outRect.left = AppUtils.dpToPx(context, 20f)
            outRect.right = AppUtils.dpToPx(context, 20f)
            outRect.bottom = AppUtils.dpToPx(context, 20f)
        }
    }
}
