package app.quiz

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.quiz.support.AppUtils

/** Spacing of the quiz lists: side margins on every row and a gap below each. */
class ListItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = AppUtils.dpToPx(context, 16f)
        outRect.right = AppUtils.dpToPx(context, 16f)
        outRect.bottom = AppUtils.dpToPx(context, 12f)
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = AppUtils.dpToPx(context, 12f)
    }
}
