/*
 * Adds spacing around recommendation rows according to their view type, which is the layout
 * resource id the adapter returns. The checks are independent, and each matching branch sets only
 * some sides of outRect. RecyclerView resets outRect to zero before calling, so any side left
 * unset stays at 0.
 */
package app.recommendation.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.quiz.support.AppUtils
import app.select.viewholder.PopularCourseCardViewHolder
import app.testseries.TestSeriesViewHolder
import com.dornerio.tbapp.R

class RecommendationItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views that are being removed or are not yet bound report NO_POSITION, which is -1, and
        // receive no offsets.
        if (RecyclerView.NO_POSITION >= position) return
        // This is null when no adapter is attached, which also skips all offsets.
        val type = parent.adapter?.getItemViewType(position)
        if (type != null) {
            if (type == R.layout.test_promotion_result)
                outRect.top = AppUtils.dpToPx(context, 10F)

            if (type == R.layout.item_pass_page_heading)
                outRect.top = AppUtils.dpToPx(context, 10F)

            // Uses the ui module's R, the same id the adapter returns for section titles, so this
            // comparison can match.
            if (type == com.dornerio.tbapp.ui.R.layout.exam_item_section_title) {
                outRect.top = AppUtils.dpToPx(context, 16F)
                outRect.left = AppUtils.dpToPx(context, 20F)
                outRect.right = AppUtils.dpToPx(context, 20F)

                outRect.bottom = AppUtils.dpToPx(context, 16F)
            }

            if (type == TestSeriesViewHolder.layoutRes) {
                outRect.top = AppUtils.dpToPx(context, 4F)
                outRect.bottom = AppUtils.dpToPx(context, 4F)
                outRect.left = AppUtils.dpToPx(context, 20F)
                outRect.right = AppUtils.dpToPx(context, 20F)
            }

            // Premium course cards get uneven horizontal spacing, with the value 4F passed for the
            // left side and 16F for the right.
            if (type == PopularCourseCardViewHolder.getLayoutId()) {
                outRect.top = AppUtils.dpToPx(context, 4F)
                outRect.bottom = AppUtils.dpToPx(context, 4F)
                outRect.left = AppUtils.dpToPx(context, 4F)
                outRect.right = AppUtils.dpToPx(context, 16F)
            }
            // Section test rows leave top at 0 and set only the bottom, so consecutive tests are
            // separated by a single bottom gap.
            if (type == R.layout.test_series_section_item_test) {
                outRect.left = AppUtils.dpToPx(context, 20F)
                outRect.right = AppUtils.dpToPx(context, 20F)
                outRect.bottom = AppUtils.dpToPx(context, 10F)
            }
        }
    }
}
