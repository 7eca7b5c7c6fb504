/*
 * Adds per-row spacing to a RecyclerView based on each row's view type, which is the layout id or
 * VIEW_TYPE that SyriLinAdapter also returns. Headings get top, side and bottom spacing, category
 * strips get only bottom spacing, and card and no-data rows get side and bottom spacing. After
 * that, the first row's top and the last row's bottom are overridden so the list has padding at
 * both ends. Sizes are dp values converted through UiUtils on every call.
 */
package app.garrirex

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.galvevan.adapter.SimpleCardViewHolder
import com.dornerio.tbapp.base.utils.UiUtils
import nodata.NoDataViewHolder
import app.galvevan.adapter.ProgressCardViewHolder as SimpleCardWithProgressViewHolder
import app.galvevan.studynote.StudyNoteCardViewHolder
import syrilin.SyriLinHeadingViewHolder
import supercategory.CategoryItemHorizontalViewHolder
import ui.continuepractice.ContinuePracticeViewHolder

class SpacingItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position: Int = parent.getChildAdapterPosition(view)

        // Views being removed or not yet bound report NO_POSITION (-1), so they get no offsets and
        // the adapter is never queried.
        if (position <= RecyclerView.NO_POSITION) return


        // Requires an attached adapter; the `!!` throws if it is missing.
        val viewType = parent.adapter!!.getItemViewType(position)

        val spacing5 = UiUtils.dpToPxStatic(5)
        val spacing10 = UiUtils.dpToPxStatic(10)
        val spacing15 = UiUtils.dpToPxStatic(15)
        val spacing20 = UiUtils.dpToPxStatic(20)
        val spacing25 = UiUtils.dpToPxStatic(25)
        val spacing30 = UiUtils.dpToPxStatic(30)

        // Any view type not listed keeps the offsets passed in, and the sides a branch leaves
        // unset stay as passed in.
        when (viewType) {
            SyriLinHeadingViewHolder.layoutId -> {
                outRect.top = spacing10
                outRect.left = spacing20
                outRect.right = spacing20
                outRect.bottom = spacing15
            }
            SimpleCardViewHolder.layoutId -> {
                outRect.left = spacing20
                outRect.right = spacing20
                outRect.bottom = spacing10
            }
            CategoryItemHorizontalViewHolder.layoutId -> {
                outRect.bottom = spacing10
            }
            SimpleCardWithProgressViewHolder.layoutId -> {
                outRect.left = spacing20
                outRect.right = spacing20
                outRect.bottom = spacing10
            }
            // Continue-practice and study-note rows share one branch and get the same spacing as
            // the other cards.
            ContinuePracticeViewHolder.getLayoutId(),
            StudyNoteCardViewHolder.VIEW_TYPE -> {
                outRect.left = spacing20
                outRect.right = spacing20
                outRect.bottom = spacing10

            }
            NoDataViewHolder.layoutId -> {
                outRect.left = spacing20
                outRect.right = spacing20
                outRect.bottom = spacing10

            }

        }
        // Runs after the type branch, so a heading at position 0 gets a 30dp top instead of 10dp.
        if (position == 0) {
            outRect.top = spacing30
        }
        // Uses the layout state's item count; a single-row list gets both the 30dp top and the
        // 20dp bottom.
        if (position == state.itemCount - 1) {
            outRect.bottom = spacing20
        }
    }
}
