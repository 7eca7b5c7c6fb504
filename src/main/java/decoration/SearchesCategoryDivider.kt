/*
 * Draws a divider below each row of a list except the last, loading the drawable once from a
 * resource id.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The divider drawable below every row of a search category list ([type] names the category),
 * but the last.
 */
class SearchesCategoryDivider(context: Context, dividerResId: Int, type: String) :
    RecyclerView.ItemDecoration() {

    /**
     * Null when the resource yields no drawable; in that case rows get a 0 gap and nothing is
     * drawn.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, dividerResId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A row with no adapter position is skipped. With itemCount 3, positions 0 and 1 get the
        // gap and position 2 does not.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = divider?.intrinsicHeight ?: 0
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // The divider starts at the row's bottom edge, inside the list's side padding, with no
            // allowance for margins.
            val top = child.bottom
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(c)
        }
    }
}
