/*
 * Shows a mixed onboarding list of popular course tags, a search row, subtitles, section titles
 * and exam category groups in one RecyclerView. Each item's class picks a layout resource id,
 * which serves as the view type; onCreateViewHolder turns that id into the matching holder, and
 * onBindViewHolder hands the item to it. Course tags and category rows also receive the shared
 * view model, and course tags and the search row receive the showSearch flag, so those rows can
 * act on or reflect onboarding state.
 */
package app.onboarding2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.onboarding.models.PopularCourse
import com.dornerio.tbapp.models.onboarding.models.SuperGroup
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import com.dornerio.tbapp.onboarding.R
import app.onboarding.viewholder2.ExamCategoryViewHolder
import app.onboarding.viewholder2.OnboardingSearchViewHolder
import app.onboarding.viewholder2.OnboardingSubtitleViewHolder
import app.onboarding.viewholder2.PopularCourseTagViewHolder
import app.onboarding.viewholder2.SectionTitleViewHolder
import onboarding.models.OnboardingSubtitle
import onboarding.models.SearchItem

class OnboardingAdapter(private val context: Context,
                        private val sharedViewModel: OnboardingSharedViewModel,
                        private val showSearch : Boolean,
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    OnboardingDiffCallback()
) {
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Layout ids double as view type numbers, so the same ids can be matched in
        // onCreateViewHolder and in the item decoration.
        return when (val item = getItem(position)) {
              is PopularCourse -> {
                R.layout.popular_course_tag
            }
            is SearchItem -> {
                R.layout.onboarding_search_rv_item
            }
            is OnboardingSubtitle -> {
                R.layout.onboarding_subtitle_rv_item
            }
            is SectionTitleViewType2 -> {
                R.layout.exam_item_section_title
            }
            is SuperGroup -> {
                R.layout.exam_category_rv_item
            }
            else -> {
                // Any other item class yields 0, which no branch of onCreateViewHolder accepts.
                0
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder was built from this position's view type, so its class and the item's cast
        // agree; a holder of any other class is left unbound.
        when(holder) {
            is PopularCourseTagViewHolder -> {
                (holder as PopularCourseTagViewHolder).bind(item as PopularCourse, sharedViewModel, showSearch)
            }
            is OnboardingSubtitleViewHolder -> {
                (holder as OnboardingSubtitleViewHolder).bind(item as OnboardingSubtitle)
            }
            is SectionTitleViewHolder -> {
                (holder as SectionTitleViewHolder).bind(item as SectionTitleViewType2)
            }
            is OnboardingSearchViewHolder -> {
                (holder as OnboardingSearchViewHolder).bind(item as SearchItem, showSearch)
            }
            is ExamCategoryViewHolder -> {
                (holder as ExamCategoryViewHolder).bind(item as SuperGroup, sharedViewModel)
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.popular_course_tag -> PopularCourseTagViewHolder.create(context, inflater, parent)
            R.layout.onboarding_subtitle_rv_item -> OnboardingSubtitleViewHolder.create(context, inflater, parent)
            R.layout.exam_item_section_title -> SectionTitleViewHolder.create(context, inflater, parent)
            R.layout.onboarding_search_rv_item -> OnboardingSearchViewHolder.create(context, inflater, parent)
            // An unmatched view type falls to null and the !! then throws, so every submitted item
            // must be one of the five classes above.
            R.layout.exam_category_rv_item -> ExamCategoryViewHolder.create(context, inflater, parent)
            else -> null
        }!!
    }
}
