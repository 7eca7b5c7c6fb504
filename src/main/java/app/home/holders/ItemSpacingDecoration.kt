/*
 * Supplies per-item spacing for a RecyclerView. It looks up each child's adapter view type and,
 * for a fixed set of layout resource ids, writes left, right, top or bottom offsets in pixels
 * converted from dp. RecyclerView calls getItemOffsets for every child during layout. A branch
 * matches only when the adapter's getItemViewType returns these layout ids, as PassItemsAdapter
 * does.
 */
package app.home.holders

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.quiz.support.AppUtils.dpToPx
import app.courseresource.ui.ResourceViewHolder
import com.dornerio.tbapp.R

/**
 * Holds a Context only to convert dp values to pixels through dpToPx, so one instance fits any
 * RecyclerView whose view types are layout ids.
 */
class ItemSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, reports NO_POSITION and gets
        // no offsets; returning here also keeps getItemViewType from receiving an invalid index.
        if (itemPosition <= RecyclerView.NO_POSITION)
            return

        // Null when no adapter is attached; then no branch below matches and every side keeps
        // whatever outRect already holds.
        val viewType = parent.adapter?.getItemViewType(itemPosition)

        if (viewType == R.layout.item_courses_what_will_you_get) {
            outRect.left = dpToPx(context, 0f)
            outRect.right = dpToPx(context, 0f)
        }

        if (viewType == R.layout.new_testbbook_pass_center_heading_layout) {
            outRect.left = dpToPx(context, 0f)
            outRect.right = dpToPx(context, 0f)
        }

        if (viewType == R.layout.new_testbook_pass_heading_layout) {
            outRect.left = dpToPx(context, 0f)
            outRect.right = dpToPx(context, 0f)
        }

        if (viewType == R.layout.item_mock_tests_what_will_you_get) {
            outRect.left = dpToPx(context, 0f)
            outRect.right = dpToPx(context, 0f)
        }

        if (viewType == R.layout.item_pass_only) {
            outRect.left = dpToPx(context, 0f)
            outRect.right = dpToPx(context, 0f)
        }

        if (viewType == R.layout.item_pass_page_heading) {
            outRect.left = dpToPx(context, 0f)
            outRect.right = dpToPx(context, 0f)
        }

        if (viewType == R.layout.test_pass_notice_item) {
            outRect.left = dpToPx(context, 0f)
            outRect.right = dpToPx(context, 0f)
        }

        // The checks are separate ifs, not a chain, so each sets only the sides it names. For the
        // resource row, the sides get 16dp and the top gets 8dp, while the bottom is left as it
        // came in.
        if (viewType == ResourceViewHolder.layoutId) {
            outRect.left = dpToPx(context, 16f)
            outRect.right = dpToPx(context, 16f)
            outRect.top = dpToPx(context, 8f)
        }

        if (viewType == R.layout.testbook_pass_containing_video_section) {
            outRect.top = dpToPx(context, 25f)
            outRect.left = dpToPx(context, 0f)
            outRect.right = dpToPx(context, 0f)
        }

        if (viewType == R.layout.item_exams_covered_list) {
            outRect.right = dpToPx(context, 0f)
            outRect.left = dpToPx(context, 0f)
        }

        if (viewType == R.layout.our_happy_faces_list_layout) {
            outRect.top = dpToPx(context, 32f)
            outRect.left = dpToPx(context, 0f)
            outRect.right = dpToPx(context, 0f)
        }

        if (viewType == R.layout.passes_heading) {
            outRect.left = dpToPx(context, 0f)
            outRect.right = dpToPx(context, 0f)
        }

        if (viewType == com.dornerio.tbapp.base_course.R.layout.passes_faq) {
            outRect.left = dpToPx(context, 0f)
            outRect.right = dpToPx(context, 0f)
        }

        // The only branch that sets a bottom offset: 16dp above and 8dp below the banner. Offsets
        // of neighbouring rows add up, so the gap to the next row is this 8dp plus that row's own
        // top.
        if (viewType == R.layout.pass_super_pitch_banner_item) {
            outRect.left = dpToPx(context, 0f)
            outRect.right = dpToPx(context, 0f)
            outRect.top = dpToPx(context, 16f)
            outRect.bottom = dpToPx(context, 8f)
        }
    }
}
