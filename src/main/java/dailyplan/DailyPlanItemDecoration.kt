package dailyplan

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the daily plan list: 16dp at the sides, 12dp between rows and 16dp after the last
 * one.
 */
class DailyPlanItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density

    private fun dp(value: Int): Int = (value * density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = dp(16)
        outRect.right = dp(16)
        outRect.top = if (position == 0) 0 else dp(12)
        outRect.bottom = if (position == state.itemCount - 1) dp(16) else 0
    }
}
