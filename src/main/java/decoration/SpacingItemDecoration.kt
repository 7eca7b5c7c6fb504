package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even vertical spacing between the rows of a list: every row but the last gets a bottom gap. */
class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val spacingPx = (SPACING_DP * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = spacingPx
        }
    }

    private companion object {
        const val SPACING_DP = 12
    }
}
