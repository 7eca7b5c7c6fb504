/*
 * Adds spacing around each RecyclerView child by reading its adapter view type and setting left,
 * top and right offsets from a fixed table. The types it compares are the same layout ids and
 * literal numbers that StudyLandingAdapter.getItemViewType returns, so the two must be edited
 * together or items lose their spacing. A type that matches no branch keeps the all-zero rect the
 * base ItemDecoration sets. Bottom is never set, so vertical gaps come only from each item's top
 * offset.
 */
package app.bradelin

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import masterclass.viewholders.HorizontalListViewHolder
import masterclass.viewholders.LiveDashboardViewHolder
import practice2.PracticeAnalysisViewHolder
import galvevan.holders.SimpleCardViewHolder
import galvevan.horizontal.HorizontalParentViewHolder
import galvevan.landing.LandingHeaderViewHolder
import galvevan.landing.LandingSearchViewHolder
import ui.titles.LandingTitleViewHolder
import app.galvevan.studynote.StudyNoteCardViewHolder
import app.galvevan.verticalcard.VerticalCardViewHolder
import galvevan.vertical.VerticalCtaViewHolder
import galvevan.viewpager.ViewPagerGridViewHolder
import ui.continuepractice.ContinuePracticeViewHolder

class SpacingItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // getChildAdapterPosition returns -1 for a view with no adapter position, such as one
        // being removed. StudyLandingAdapter.getItemViewType guards against that value instead of
        // calling getItem(-1). The !! requires an adapter to be attached to parent.
        val position = parent.getChildAdapterPosition(view)
        val viewType = parent.adapter!!.getItemViewType(position)
        // Values come from UiUtils.dpToPxStatic on every call, and only these five sizes appear in
        // the table.
        val spacing_10 = UiUtils.dpToPxStatic(10)
        val spacing_12 = UiUtils.dpToPxStatic(12)
        val spacing_14 = UiUtils.dpToPxStatic(14)
        val spacing_24 = UiUtils.dpToPxStatic(24)
        val spacing_48 = UiUtils.dpToPxStatic(48)

        // Margins for each view type
        if (viewType == LandingHeaderViewHolder.factory.getLayoutId()) {
            outRect.left = spacing_14
            outRect.top = spacing_24
            outRect.right = spacing_14
        } else if (viewType == LandingSearchViewHolder.factory.getLayoutId()) {
            outRect.left = spacing_14
            outRect.top = spacing_24
            outRect.right = spacing_14
        } else if (viewType == LandingTitleViewHolder.getLayoutId()) {
            outRect.left = spacing_14
            outRect.top = spacing_24
            outRect.right = spacing_14
        } else if (viewType == ViewPagerGridViewHolder.factory.getLayoutId()) {
            outRect.left = spacing_14
            outRect.top = spacing_24
            outRect.right = spacing_14
        } else if (viewType == app.galvevan.adapter.SimpleCardViewHolder.layoutId) {
            outRect.left = spacing_14
            outRect.top = spacing_12
            outRect.right = spacing_14
        } else if (viewType == SimpleCardViewHolder.getLayoutId()) {
            outRect.left = spacing_14
            outRect.top = spacing_12
            outRect.right = spacing_14
        } else if (viewType == VerticalCardViewHolder.getLayoutId()) {
            outRect.left = spacing_14
            outRect.top = spacing_14
            outRect.right = spacing_14
        } else if (viewType == VerticalCtaViewHolder.factory.getLayoutId()) {
            outRect.left = spacing_14
            outRect.top = spacing_12
            outRect.right = spacing_14
        } else if (viewType == HorizontalParentViewHolder.getLayoutId()) {
            outRect.top = spacing_12
        } else if (viewType == PracticeAnalysisViewHolder.getLayoutRes()) {
            outRect.left = spacing_14
            outRect.top = spacing_14
            outRect.right = spacing_14
        } else if (viewType == ContinuePracticeViewHolder.getLayoutId()) {
            outRect.left = spacing_14
            outRect.top = spacing_12
            outRect.right = spacing_14
        } else if (viewType == LiveDashboardViewHolder.getLayoutId()) {
            outRect.left = spacing_14
            outRect.top = spacing_24
            outRect.right = spacing_14
        } else if (viewType == HorizontalListViewHolder.getLayoutId()) {
            outRect.left = spacing_10
        } else if (viewType == StudyNoteCardViewHolder.getLayoutId()) {
            outRect.left = spacing_14
            outRect.top = spacing_12
            outRect.right = spacing_14
        }else if(viewType == 100002){ // recommended practice
            outRect.top = spacing_12
        }else if(viewType == 10001){ // unlock with pass pro
            outRect.top = spacing_48
        }
    }
}
