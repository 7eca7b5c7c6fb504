/*
 * Gives each row of the exam explore list its margins according to its adapter view type, which is
 * mostly compared against layout resource ids. The checks run in sequence and are not exclusive,
 * so a later match overwrites earlier values. For example, the your-exams title first takes the 36
 * dp section-title top, then 26 dp. Pass cards get bottom padding on the view itself instead of an
 * offset, so that only the last card of a run is spaced.
 */
package testseries.explore

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.quiz.support.AppUtils

import com.dornerio.tbapp.R

class ExamListItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Holds the adapter position of the row currently being measured; it is reassigned on every
     * call.
     */
    private var lastPosition: Int = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        lastPosition = parent.getChildAdapterPosition(view)

        // Rows without an adapter position, such as ones being removed, get no offsets.
        if (lastPosition < 0) return

        // Requires an adapter to be attached; the !! throws otherwise.
        val type = parent.adapter!!.getItemViewType(lastPosition)

        if (type == R.layout.item_test_series_section_title ||
            type == R.layout.item_your_exams_title ||
            type == R.layout.item_enrolled_exams_title
        ) {
            outRect.top = AppUtils.dpToPx(context, 36f)
            outRect.left = AppUtils.dpToPx(context, 20f)
            outRect.right = AppUtils.dpToPx(context, 20f)
            outRect.bottom = AppUtils.dpToPx(context, 18f)
        }
        // Type 5 rows also get a 20 dp bottom further down.
        if (type == 5) {
            outRect.left = AppUtils.dpToPx(context, 20f)
        }

        // smaller top space for the your-exams title
        if (type == R.layout.item_your_exams_title) {
            outRect.top = AppUtils.dpToPx(context, 26f)
        }

        // bottom padding after the last pass card
        if (type == R.layout.passes_how_it_works_items) {
            // For example, cards at positions 3 and 4 followed by another type at 5: card 3 gets
            // zero padding and card 4 gets 18 dp.
            val tmpPosition = lastPosition + 1
            // A card at the last position has no next row, so its padding is left as it was.
            if (state.itemCount > tmpPosition) {
                val nextType = parent.adapter!!.getItemViewType(tmpPosition)
                // This sets padding on the view itself rather than an offset, so it is cleared
                // again when the view is reused inside a run.
                if (nextType != type) view.setPadding(0, 0, 0, AppUtils.dpToPx(context, 18f))
                else view.setPadding(0, 0, 0, 0)
            }
        }

        if (type == R.layout.item_live_test_section_heading) {
            outRect.top = AppUtils.dpToPx(context, 36f)
            outRect.left = AppUtils.dpToPx(context, 20f)
            outRect.right = AppUtils.dpToPx(context, 20f)
            outRect.bottom = AppUtils.dpToPx(context, 18f)
        }

        if (type == R.layout.item_your_exams) {
            outRect.left = AppUtils.dpToPx(context, 20f)
            outRect.right = AppUtils.dpToPx(context, 20f)
        }

        if (type == R.layout.item_view_attempted_test_card) {
            outRect.left = AppUtils.dpToPx(context, 20f)
            outRect.right = AppUtils.dpToPx(context, 20f)
            outRect.top = AppUtils.dpToPx(context, 28f)
        }

        if (type == R.layout.item_exams_category_rv) {
            // The negative top pulls this row 10 dp up into the row above it.
            outRect.top = AppUtils.dpToPx(context, -10f)
            outRect.left = AppUtils.dpToPx(context, 10f)
            outRect.right = AppUtils.dpToPx(context, 10f)
            outRect.bottom = AppUtils.dpToPx(context, 10f)
        }

        if (type == R.layout.referral_card_layout) {
            outRect.bottom = AppUtils.dpToPx(context, 32f)
        }

        if (type == 5) {
            outRect.bottom = AppUtils.dpToPx(context, 20f)
        }
    }
}
