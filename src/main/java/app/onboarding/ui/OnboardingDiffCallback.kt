/*
 * Tells DiffUtil when two list items are the same row and when that row needs no rebind, comparing
 * only items of the same class. Most listed view types match any other instance of their class,
 * and section titles match by the title string they resolve from the context. Unlisted classes and
 * pairs of different classes never match.
 */
package app.onboarding.ui

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.exam.examSelection.viewTypes.BackViewType
import com.dornerio.tbapp.models.exam.examSelection.viewTypes.EnrolledSuperGroupsViewType
import com.dornerio.tbapp.models.exam.examSelection.viewTypes.ExamSearchViewType
import com.dornerio.tbapp.models.onboarding.Target
import com.dornerio.tbapp.models.onboarding.models.TargetGroupItemsViewType
import com.dornerio.tbapp.models.targetFamilyResponse.ExamSubTitleViewType
import com.dornerio.tbapp.models.targetFamilyResponse.ExamTitleViewType
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2

class OnboardingDiffCallback(private val context: Context) : DiffUtil.ItemCallback<Any>() {
    /**
     * A Target never matches, so after each list submit every Target row is treated as removed and
     * reinserted rather than kept or moved.
     */
    override fun areItemsTheSame(old: Any, new: Any): Boolean = when {
        (old is BackViewType && new is BackViewType) -> true
        (old is ExamTitleViewType && new is ExamTitleViewType) -> true
        (old is ExamSubTitleViewType && new is ExamSubTitleViewType) -> true
        (old is ExamSearchViewType && new is ExamSearchViewType) -> true
        (old is SectionTitleViewType2 && new is SectionTitleViewType2) -> old.getTitle(context) == new.getTitle(context)
        (old is Target && new is Target) -> false
        (old is EnrolledSuperGroupsViewType && new is EnrolledSuperGroupsViewType) -> true
        (old is TargetGroupItemsViewType && new is TargetGroupItemsViewType)-> true
        else -> false
    }
    /**
     * DiffUtil only asks this for pairs that areItemsTheSame accepted. Section titles and enrolled
     * super groups are rebound whenever equals reports a difference, while the other matched view
     * types are never rebound.
     */
    override fun areContentsTheSame(old: Any, new: Any): Boolean = when {
        (old is BackViewType && new is BackViewType) -> true
        (old is ExamTitleViewType && new is ExamTitleViewType) -> true
        (old is ExamSubTitleViewType && new is ExamSubTitleViewType) -> true
        (old is ExamSearchViewType && new is ExamSearchViewType) -> true
        (old is SectionTitleViewType2 && new is SectionTitleViewType2) -> old == new
        (old is Target && new is Target) -> false
        (old is EnrolledSuperGroupsViewType && new is EnrolledSuperGroupsViewType) -> old == new
        (old is TargetGroupItemsViewType && new is TargetGroupItemsViewType)-> true
        else -> false
    }
}
