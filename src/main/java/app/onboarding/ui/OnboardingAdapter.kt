/*
 * Shows the onboarding list of subtitles, targets, popular course tags and a request-new-exam row
 * in one RecyclerView. Each item's class picks a layout resource ID as its view type,
 * onCreateViewHolder maps that ID back to a view holder, and onBindViewHolder casts the item to
 * the type that holder expects, so these three mappings must be changed together.
 * OnboardingDiffCallback decides row identity and changes, and the shared view model, exam type
 * and compact flag are passed into the bindings.
 */
package app.onboarding.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.viewholder.RequestNewExamViewHolder
import app.onboarding.viewholder2.OnboardingSubtitleViewHolder
import app.onboarding.viewholder2.OnboardingTargetViewHolder
import app.onboarding.viewholder2.PopularCourseTagViewHolder
import app.onboarding2.OnboardingSharedViewModel
import com.dornerio.tbapp.models.onboarding.Target
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent
import com.dornerio.tbapp.models.onboarding.models.PopularCourse
import com.dornerio.tbapp.onboarding.R
import onboarding.models.OnboardingSubtitle
import onboarding.models.RequestNewExamItem

class OnboardingAdapter(private val context: Context, private val onboardingSharedViewModel: OnboardingSharedViewModel, private val examType: OnboardingCategoryClickedEvent.Companion.ExamType?, private val isCompact: Boolean): ListAdapter<Any, RecyclerView.ViewHolder>(OnboardingDiffCallback(context)) {
   /**
    * Made public so OnboardingItemDecoration can read the item at a child's adapter position.
    */
   public override fun getItem(position: Int): Any = super.getItem(position)
   override fun getItemViewType(position: Int): Int = super.getItemViewType(position).run {
       // Any other item class gets view type 0, which onCreateViewHolder has no holder for.
       when (val item = getItem(position)) {
           is OnboardingSubtitle -> R.layout.exam_item_section_title
           is Target -> R.layout.onboarding_target_rv_item
           is RequestNewExamItem -> R.layout.request_new_exam_item
           is PopularCourse -> R.layout.popular_course_tag
           else -> 0
       }
   }

   override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
       val item = getItem(position)
       // The item is cast to the type its holder was created for. A null examType makes the skill
       // flag false for targets.
       when(holder) {
           is OnboardingSubtitleViewHolder -> holder.bind(item as OnboardingSubtitle)
           is OnboardingTargetViewHolder -> holder.bind(item as Target, onboardingSharedViewModel, examType == OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_SKILL, isCompact)
           is PopularCourseTagViewHolder -> holder.bind(item as PopularCourse, onboardingSharedViewModel, isCompact)
           is RequestNewExamViewHolder -> holder.bind()
       }
   }

   override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
       val inflater = LayoutInflater.from(viewGroup.context)
       // An unmatched view type, such as 0, reaches null and the !! throws a NullPointerException.
       return when (viewType) {
           R.layout.exam_item_section_title -> OnboardingSubtitleViewHolder.create(context, inflater, viewGroup)
           R.layout.onboarding_target_rv_item -> OnboardingTargetViewHolder.create(context, inflater, viewGroup, examType)
           R.layout.request_new_exam_item -> RequestNewExamViewHolder.create(context, inflater, viewGroup)
           R.layout.popular_course_tag -> PopularCourseTagViewHolder.create(context, inflater, viewGroup)
           else -> null
       }!!
   }
}
