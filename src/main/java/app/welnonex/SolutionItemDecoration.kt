package app.welnonex

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import peltedor.dpToPx

/** Spacing between the rows of the vertical solutions list, with room after the last row. */
class SolutionItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = context.dpToPx(8f)
        if (position == state.itemCount - 1) outRect.bottom = context.dpToPx(16f)
    }
}
