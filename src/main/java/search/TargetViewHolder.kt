/*
 * Shows one exam target in the search results, with its title, student count and logo. create
 * inflates the row and bind fills it and attaches a click listener. A tap posts EventBus events
 * for the result click and for tracking, then asks SearchModule to open the exam screen for the
 * target's id.
 */
package search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.search.EventWrapper
import app.search.binding.CourseItemBinding

import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.models.search.SearchClickedEvent
import com.dornerio.tbapp.search.R

import app.helper.LiveLessonUtil

import de.greenrobot.event.EventBus


class TargetViewHolder(private val binding: CourseItemBinding, private val context: Context) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The event name depends on searchPage. Any other value, null included, posts no tracking
     * event.
     */
    private fun postTrackingEvent(target: Target) {

        if (target.searchPage == "IndividualTargetSearchPage") {
            EventBus.getDefault().post(EventWrapper(target, "search_target_click"))
        } else if (target.searchPage == "AllResultsPage") {
            EventBus.getDefault().post(EventWrapper(target, "search"))
        }
    }

    fun bind(target: Target) {
        val logo = target.properties.logo
        val examId = target._id
        val studentCount = target.stats.studentCount
        val studentString: String = LiveLessonUtil.formatCount(studentCount.toDouble())

        binding.headingText.text = target.properties.title
        binding.subHeadingText.text = "$studentString Students Preparing"

        // Without a logo, no image load runs, so the icon shows the default logo instead.
        if (logo != null) {
            ImageUtils.loadImageWithOptions(
                context, binding.iconView,
                logo, com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_dark
            )
        } else {
            binding.iconView.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_dark)
        }
        // The listener is set again on every bind, so a recycled holder acts on its current
        // target.
        binding.cardView.setOnClickListener { onCardClicked(target, this, examId, it) }
    }

    companion object {
        private val LAYOUT = R.layout.search_target_item

        private fun onCardClicked(target: Target, holder: TargetViewHolder, examId: String, v: View) {
            // SearchClickedEvent is posted only when both searchId and searchPage are set.
            // layoutPosition is read at tap time, so it reflects the row's current place in the
            // list.
            if (target.searchId != null && target.searchPage != null) {
                EventBus.getDefault().post(SearchClickedEvent(target.searchId.toString(), target._id, target.properties.title, target.searchPage.toString(), holder.layoutPosition, "Exams"))
            }

            // Tracking runs after the click event and before navigation.
            holder.postTrackingEvent(target)

            // Start exam screen
            SearchModule.initSearchChannel(Triple(holder.context, examId, SearchModule.SearchNavTarget.START_EXAM_SCREEN_ACTIVITY))
        }

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): TargetViewHolder {
            // attachToParent is false because RecyclerView attaches the view itself.
            val binding = DataBindingUtil.inflate<CourseItemBinding>(inflater, getLayoutResId(), parent, false)
            return TargetViewHolder(binding, context)
        }

        fun getLayoutResId() = LAYOUT
    }
}
