package notesmodule

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the notes screen's attachment list: the rows form one rounded card (top, middle and
 * bottom backgrounds), so they touch each other; the card keeps 16dp at the sides and 16dp above
 * and below.
 */
class NotesItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val margin = (16 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = margin
        outRect.right = margin
        outRect.top = if (position == 0) margin else 0
        outRect.bottom = if (position == state.itemCount - 1) margin else 0
    }
}
