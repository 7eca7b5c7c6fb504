/*
 * Gives each card in a list backed by a PypItemAdapter its own margins, chosen by the runtime
 * class of the item at that view's adapter position. getItemOffsets finds the item and passes it
 * to setItemOffset, which fills outRect in dp converted by GoalPassUtils.dpToPx and stores the
 * item in the view's tag. When the view has no adapter position, setItemOffsetOnRemoval reuses
 * that tag instead. So that fallback works only for views that were measured at least once before.
 */
package app.pyp.cards

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.progress.GoalPassUtils
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.common.pyp.SuperGroupTargets_PyPResponse
import com.dornerio.tbapp.models.common.pyp.Target
import com.dornerio.tbapp.models.mockTest.TestPassStartsFrom
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.galveVan.allPracticePage.UnlockWithTalneVikComponentDataItem
import com.dornerio.tbapp.models.tests.pypSubmodule.SearchQuery
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2

class ItemSpacingDecoration(requireContext: Context) : RecyclerView.ItemDecoration() {

    /**
     * The first matching branch wins, and any side it leaves unset stays at zero from the default
     * offsets. For example, a SectionTitleViewType2 gets 16 left and right, 40 top and 12 bottom.
     * A class that matches no branch gets no spacing, but it is still stored in the tag.
     */
    private fun setItemOffset(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Any,position: Int) {
        when (item) {
            is SearchQuery -> {
                outRect.left = GoalPassUtils.dpToPx(16)
                outRect.top = GoalPassUtils.dpToPx(24)
                outRect.right = GoalPassUtils.dpToPx(16)
            }
            is SectionTitleViewType2 -> {
                outRect.left =  GoalPassUtils.dpToPx(16)
                outRect.right =   GoalPassUtils.dpToPx(16)
                outRect.top =  GoalPassUtils.dpToPx(40)
                outRect.bottom =  GoalPassUtils.dpToPx(12)
            }
            is Target -> {
                outRect.left = GoalPassUtils.dpToPx(16)
                outRect.right = GoalPassUtils.dpToPx(16)
            }
            is SuperGroupTargets_PyPResponse -> {
                outRect.left =  GoalPassUtils.dpToPx(16)
                outRect.right =  GoalPassUtils.dpToPx(16)
                outRect.bottom =  GoalPassUtils.dpToPx(16)
            }
            is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test -> {
                outRect.left =  GoalPassUtils.dpToPx(16)
                outRect.right =  GoalPassUtils.dpToPx(16)
            }
            is ReferralCardResponse -> {
                outRect.top =  GoalPassUtils.dpToPx(40)
            }
            is TestPassStartsFrom -> {
                outRect.top =  GoalPassUtils.dpToPx(40)
            }
            is UnlockWithTalneVikComponentDataItem -> {
                // Keeps this card flush with the one above, the same result as leaving it
                // unmatched.
                outRect.top =  GoalPassUtils.dpToPx(0)
            }
        }
        // Remember the item so its offsets can still be applied while the view is being removed
        view.tag = item
    }

    /**
     * If the tag is null because the view was never measured, outRect stays zeroed. A tag that
     * holds some other object matches no branch.
     */
    private fun setItemOffsetOnRemoval(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, position: Int) {
        view.tag?.let { setItemOffset(outRect, view, parent, state, it,position) }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Returns NO_POSITION (-1) when the view is not bound to a current adapter position, for
        // example while it is animating out. That case takes the tag fallback below.
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // With any other adapter, every view keeps zero offsets.
        if (adapter is PypItemAdapter) {
            if (position >= 0)
                setItemOffset(outRect, view, parent, state, adapter.getItem(position),position)
            else
                setItemOffsetOnRemoval(outRect, view, parent, state, position)
        }
    }
}
