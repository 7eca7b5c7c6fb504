package targetlist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader.Helper.dpToPx

/**
 * Spacing of the horizontal targets row: 8dp before the first card and 12dp before each later
 * one, as the exam screen spaces its target cards.
 */
class TargetsItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) dpToPx(8) else dpToPx(12)
    }
}
