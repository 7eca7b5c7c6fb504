/*
 * Adds per-item spacing in a RecyclerView. It reads each child's adapter view type and compares it
 * with the layout ids or view-type constants of known holders, so it fits adapters such as
 * SyriLinAdapter that return those ids as view types. Matching types get side and bottom insets in
 * dp, converted to pixels. The first and last positions then get extra top or bottom overrides.
 */
package syrilin

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.galvevan.adapter.SimpleCardViewHolder
import com.dornerio.tbapp.base.utils.UiUtils
import app.galvevan.studynote.StudyNoteCardViewHolder
import syrilin.SyriLinHeadingViewHolder
import supercategory.CategoryItemHorizontalViewHolder
import ui.continuepractice.ContinuePracticeViewHolder
import nodata.NoDataViewHolder
import app.galvevan.adapter.ProgressCardViewHolder as SimpleCardWithProgressViewHolder

open class ItemSpacingDecoration(private val context: Context) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position report -1 and get no offsets.
        if (position <= -1) return
        val adapter = parent.adapter!!
        val viewType = adapter.getItemViewType(position)

        // spacings
        val space5 = UiUtils.dpToPxStatic(5)
        val space10 = UiUtils.dpToPxStatic(10)
        val space15 = UiUtils.dpToPxStatic(15)
        val space20 = UiUtils.dpToPxStatic(20)
        val space25 = UiUtils.dpToPxStatic(25)
        val space30 = UiUtils.dpToPxStatic(30)

        // Headings are the only type given a top inset. Category rows get just a bottom inset and
        // no side insets. Unmatched types get no per-type offsets.
        if (viewType == SyriLinHeadingViewHolder.layoutId) {
            outRect.top = space10
            outRect.left = space20
            outRect.right = space20
            outRect.bottom = space15
        } else if (viewType == SimpleCardViewHolder.layoutId) {
            outRect.left = space20
            outRect.right = space20
            outRect.bottom = space10
        } else if (viewType == CategoryItemHorizontalViewHolder.layoutId) {
            outRect.bottom = space10
        } else if (viewType == SimpleCardWithProgressViewHolder.layoutId) {
            outRect.left = space20
            outRect.right = space20
            outRect.bottom = space10
        } else if (viewType == ContinuePracticeViewHolder.getLayoutId() ||
            viewType == StudyNoteCardViewHolder.VIEW_TYPE
        ) {
            outRect.left = space20
            outRect.right = space20
            outRect.bottom = space10
        } else if (viewType == NoDataViewHolder.layoutId) {
            outRect.left = space20
            outRect.right = space20
            outRect.bottom = space10
        }

        // These run after the per-type values and override them. For example, a heading at
        // position 0 ends with a 30dp top instead of 10dp, and a last card ends with a 20dp bottom
        // instead of 10dp.
        if (position == 0) {
            outRect.top = space30
        }
        if (position == state.itemCount - 1) {
            outRect.bottom = space20
        }
    }
}
