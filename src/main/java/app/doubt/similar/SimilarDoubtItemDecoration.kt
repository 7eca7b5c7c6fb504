/*
 * Sets the spacing around each row of a list backed by SimilarDoubtAdapter. Every row gets a 12dp
 * top gap and the last row gets a 64dp bottom gap. Heading rows get 16-unit gaps on all four
 * sides, and these replace the other values.
 */
package app.doubt.similar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.progress.GoalPassUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.viewType.HeadingItemViewType

class SimilarDoubtItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // NO_POSITION is -1, so views with no adapter position, such as ones being removed, keep
        // zero offsets.
        if (position > RecyclerView.NO_POSITION) {
            val adapter = parent.adapter

            outRect.top = GoalPassUtils.dpToPx(12)

            if (adapter != null) {
                if (position == adapter.itemCount - 1) {
                    outRect.bottom = GoalPassUtils.dpToPx(64)
                }
            }

            // Runs last so a heading's values win. The cast needs the attached adapter to be a
            // SimilarDoubtAdapter.
            applyHeadingSpacing(
                outRect,
                view,
                (adapter as SimilarDoubtAdapter).getItem(position),
                position
            )
        }
    }

    private fun applyHeadingSpacing(
        outRect: Rect,
        view: View,
        item: Any?,
        position: Int,
    ) {
        val context = view.context
        if (item is HeadingItemViewType){
            outRect.top = UiUtils.pxToDpWithXdpiFloat(context, 16f)
            outRect.left = UiUtils.pxToDpWithXdpiFloat(context, 16f)
            outRect.right = UiUtils.pxToDpWithXdpiFloat(context, 16f)
            outRect.bottom = UiUtils.pxToDpWithXdpiFloat(context, 16f)
        }
    }

}
