/*
 * Sets per-row spacing for the onboarding list and the target list, choosing margins from the
 * class of the item at each child's adapter position. A view can have no adapter position, for
 * example while it is being removed or while the adapter has pending updates. In that case the
 * item stored in the view's tag on an earlier pass is used instead, but it goes through the
 * generic exam-selection spacing rather than the adapter-specific spacing. Offsets are dp values
 * converted by GoalPassUtils.dpToPx, and any side not set stays zero because the superclass call
 * clears the rectangle first.
 */
package app.onboarding.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.progress.GoalPassUtils
import app.onboarding.targets.TargetAdapter
import com.dornerio.tbapp.models.exam.examSelection.viewTypes.BackViewType
import com.dornerio.tbapp.models.exam.examSelection.viewTypes.EnrolledSuperGroupsViewType
import com.dornerio.tbapp.models.exam.examSelection.viewTypes.ExamSearchViewType
import com.dornerio.tbapp.models.onboarding.Target
import com.dornerio.tbapp.models.onboarding.models.PopularCourse
import com.dornerio.tbapp.models.targetFamilyResponse.ExamSubTitleViewType
import com.dornerio.tbapp.models.targetFamilyResponse.ExamTitleViewType
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import onboarding.models.OnboardingSubtitle

class OnboardingItemDecoration(private val context: Context): RecyclerView.ItemDecoration() {
    /**
     * The negative tops pull subtitles up 12dp and popular course tags up 8dp toward the row
     * above. Targets get 16dp side insets and a 12dp gap below.
     */
    private fun applyCategoryOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Any?, pos: Int) {
        when (item) {
            is OnboardingSubtitle -> {
                outRect.top = GoalPassUtils.dpToPx(-12)
            }
            is Target -> {
                outRect.bottom = GoalPassUtils.dpToPx(12)
                outRect.left = GoalPassUtils.dpToPx(16)
                outRect.right = GoalPassUtils.dpToPx(16)
            }
            is PopularCourse -> {
                outRect.bottom = GoalPassUtils.dpToPx(16)
                outRect.left = GoalPassUtils.dpToPx(16)
                outRect.right = GoalPassUtils.dpToPx(16)
                outRect.top = GoalPassUtils.dpToPx(-8)
            }
        }
        // Stored so a later pass without an adapter position can still place this view.
        view.tag = item
    }
    private fun applyTargetOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Any?, pos: Int) {
        when (item) {
            is Target -> {
                outRect.bottom = GoalPassUtils.dpToPx(12)
            }
        }
        view.tag = item
    }
    /**
     * Reuses the last item seen on this view. A view that was never laid out with a position has
     * no tag and keeps zero offsets.
     */
    private fun applyTagOffsetsForPrimary(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, pos: Int) {
        view.tag?.let { setItemOffset(outRect, view, parent, state, it, pos) }
    }
    private fun applyTagOffsetsForSecondary(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, pos: Int) {
        view.tag?.let { setItemOffset(outRect, view, parent, state, it, pos) }
    }
    private fun setItemOffset(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State, item: Any?, pos: Int) {
        when (item) {
            is BackViewType -> outRect.top = GoalPassUtils.dpToPx(15)
            is ExamTitleViewType -> outRect.top = GoalPassUtils.dpToPx(6)
            is ExamSubTitleViewType -> outRect.top = GoalPassUtils.dpToPx(6)
            is ExamSearchViewType -> outRect.top = GoalPassUtils.dpToPx(10)
            is SectionTitleViewType2 -> {
                outRect.top = GoalPassUtils.dpToPx(12)
                outRect.bottom = GoalPassUtils.dpToPx(12)
            }
            is EnrolledSuperGroupsViewType -> {
                outRect.top = GoalPassUtils.dpToPx(36)
                outRect.bottom = GoalPassUtils.dpToPx(16)
            }
        }
        // Every tagged item, including classes not listed above such as a Target, gets 20dp on
        // both sides here.
        outRect.left = GoalPassUtils.dpToPx(20)
        outRect.right = GoalPassUtils.dpToPx(20)
        view.tag = item
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        // The two checks are independent, but a view's adapter can only be one of these types, so
        // at most one set of offsets applies. Any other adapter leaves all offsets at zero.
        when (adapter) {
            is OnboardingAdapter -> when {
                pos >= 0 -> applyCategoryOffsets(outRect, view, parent, state, adapter.getItem(pos), pos)
                else -> applyTagOffsetsForPrimary(outRect, view, parent, state, pos)
            }
        }
        when (adapter) {
            is TargetAdapter -> when {
                pos >= 0 -> applyTargetOffsets(outRect, view, parent, state, adapter.getItem(pos), pos)
                else -> applyTagOffsetsForSecondary(outRect, view, parent, state, pos)
            }
        }
    }
}
