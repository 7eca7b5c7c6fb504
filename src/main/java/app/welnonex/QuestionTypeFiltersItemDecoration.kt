package app.welnonex

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import peltedor.dpToPx

/** Gaps between the horizontal filter chips, with the list's edge margins on the first and last. */
class QuestionTypeFiltersItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = context.dpToPx(if (position == 0) 16f else 8f)
        if (position == state.itemCount - 1) outRect.right = context.dpToPx(16f)
    }
}
