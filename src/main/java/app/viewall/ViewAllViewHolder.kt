/*
 * Binds a full-width "View All" button in a RecyclerView list. A debounced click dispatches on the
 * runtime type of the given view model and hands the item's type to that model's expanding method.
 * Two of the four handled types also send an analytics event through AnalyticsRouter with a source
 * label. Holders are made by create, which inflates the layout through data binding.
 */
package app.viewall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.ViewMoreButtonBinding
import app.analytics.events.AnalyticsEvent10
import app.exam.list.PreparationViewModel
import nordarel.NordaRelViewModel
import examscreen.ExamViewModel as ExamScreenViewModel
import app.home.holders.CourseExamListViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ExamScreenEventAttributes
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.resource_module.R

class ViewAllViewHolder(
    private val binding: ViewMoreButtonBinding,
    val viewModel: ViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The label and listener are set again on every bind, so a recycled holder acts on the type of
     * the item it shows now.
     */
    fun bind(item: ViewAllModel) {

        binding.viewMoreBtn.text = binding.root.context.resources.getString(R.string.view_all)
        binding.viewMoreBtn.setOnDebouncedClickListener {
            // A view model of any other type makes the click a no-op, and only the NordaRel
            // and CourseExamList branches send an analytics event.
            when (viewModel) {
                is ExamScreenViewModel -> {
                    // Only types 0 and 1 trigger an action here; any other value does nothing.
                    when (item.type) {
                        0 -> {
                            viewModel.insertSuperItemsByType(item.type)
                        }
                        1 -> {
                            viewModel.insertLearnItemsByType(item.type)
                        }
                    }
                }
                is PreparationViewModel -> {
                    viewModel.mergeSectionItems(item.type)
                }

                is NordaRelViewModel -> {
                    viewModel.refreshViewAll(item.type)
                    trackSource("Global")
                }
                is CourseExamListViewModel -> {
                    viewModel.replaceViewAll(item.type)
                    trackSource("Super group")
                }
            }
        }
    }

    private fun trackSource(source: String) {
        // The source is appended to the screen name, while the click text, category and event name
        // stay fixed.
        AnalyticsRouter.trackEvent(
            AnalyticsEvent10(
                ExamScreenEventAttributes(
                    screen = "Exam Screen Global  $source",
                    clickText = "View All",
                    category = "Your Enrolled Exams",
                    eventName = "global_exam_screen_explored"
                )
            ),
            binding.viewMoreBtn.context
        )
    }


    companion object {
        private val layoutId = com.dornerio.tbapp.R.layout.item_view_all_full_width

        /**
         * Inflates without attaching to parent, because the RecyclerView adds the holder's view
         * itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, viewModel: ViewModel): ViewAllViewHolder = ViewAllViewHolder(
            binding = DataBindingUtil.inflate(inflater, getLayoutResId(), parent, false),
            viewModel = viewModel
        )

        fun getLayoutResId() = layoutId
    }
}
