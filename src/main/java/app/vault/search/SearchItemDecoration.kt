/*
 * RecyclerView asks getItemOffsets for each row's insets; dp sizes are turned into pixels once,
 * when the decoration is built.
 */
package app.vault.search

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of the saved-items search lists: 16dp at the sides, 8dp between rows. */
class SearchItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val side = dp(context, 16f)
    private val gap = dp(context, 8f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = side
        outRect.right = side
        // Only the first row gets a top gap, so rows sit 8dp apart instead of 16dp.
        outRect.top = if (position == 0) gap else 0
        outRect.bottom = gap
    }

    /**
     * toInt truncates: at density 2.625, 16dp is 42 px and 8dp is 21 px.
     */
    private fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}
