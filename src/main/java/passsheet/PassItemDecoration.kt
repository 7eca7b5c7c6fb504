/*
 * Sizes each list row's insets, converting dp to pixels once at construction.
 */
package passsheet

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of the pass sheet's list: 16dp at the sides, 12dp below each row. */
class PassItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val side = dp(context, 16f)
    private val gap = dp(context, 12f)

    /**
     * No offset depends on the row's position, so the last row gets the bottom gap too.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = side
        outRect.right = side
        outRect.bottom = gap
    }

    /**
     * Scales by screen density and truncates, e.g. 16dp at density 2.75 gives 44 px.
     */
    private fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}
