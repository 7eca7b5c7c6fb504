/*
 * Adds spacing around RecyclerView items based on their adapter view type, which is compared with
 * layout resource ids. For each child it reads the adapter position and that position's view type,
 * then writes pixel insets into outRect. Each matching branch sets only the sides it names. Three
 * of the types give the item at adapter position 0 a wider left inset than later items.
 */
package app.testpromotion2

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import peltedor.dpToPx

import com.dornerio.tbapp.R

import com.dornerio.tbapp.base.utils.UiUtils

import masterclass.viewholders.HorizontalListViewHolder
import masterclass.viewholders.LiveDashboardViewHolder
import masterclass.viewholders.SeriesDashboardViewHolder

import app.select.viewholder.PopularCourseCardViewHolder

class ListItemOffsetDecoration(
    private val context: Context
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views that are detached or not yet bound report NO_POSITION (-1), so they get no offset
        // and the adapter is never asked about an invalid position.
        val position = parent.getChildAdapterPosition(view)
        if (position <= RecyclerView.NO_POSITION) {
            return
        }

        // With no adapter the type is null, which matches none of the layout ids below, so the
        // rect is left untouched.
        val type = parent.adapter?.getItemViewType(position)
        if (type == R.layout.test_promotion_result) {
            outRect.apply {
                top = context.dpToPx(10f)
            }
        }
        if (type == R.layout.item_pass_page_heading) {
            outRect.apply {
                top = context.dpToPx(10f)
            }
        }
        if (type == com.dornerio.tbapp.base_pass.R.layout.course_pass_item_couponcode) {
            outRect.apply {
                top = context.dpToPx(20f)
                bottom = context.dpToPx(0f)
            }
        }
        if (type == PopularCourseCardViewHolder.getLayoutId()) {
            // Example: a popular course card ends with 4dp on top, bottom and left, and 16dp on
            // the right.
            outRect.apply {
                top = context.dpToPx(4f)
                bottom = context.dpToPx(4f)
                left = context.dpToPx(4f)
                right = context.dpToPx(16f)
            }
        }
        if (type == R.layout.test_pass_notice_item) {
            outRect.apply {
                bottom = context.dpToPx(16f)
            }
        }
        if (type == R.layout.test_series_section_item_test) {
            outRect.apply {
                bottom = context.dpToPx(10f)
            }
        }

        when {
            type == LiveDashboardViewHolder.getLayoutId() -> {
                // Example: the item at position 0 gets 15dp on the left and the item at position 3
                // gets 8dp; both get 25dp on top and 5dp on the right.
                outRect.left = UiUtils.dpToPxStatic(if (position == 0) 15 else 8)
                outRect.top = UiUtils.dpToPxStatic(25)
                outRect.right = UiUtils.dpToPxStatic(5)

            }

            type == HorizontalListViewHolder.getLayoutId() -> {
                outRect.left = UiUtils.dpToPxStatic(if (position == 0) 16 else 8)
                outRect.right = UiUtils.dpToPxStatic(5)
            }

            type == SeriesDashboardViewHolder.getLayoutId() -> {
                outRect.left = UiUtils.dpToPxStatic(if (position == 0) 15 else 8)
                outRect.bottom = UiUtils.dpToPxStatic(5)
                outRect.right = UiUtils.dpToPxStatic(5)
            }
        }
    }
}
