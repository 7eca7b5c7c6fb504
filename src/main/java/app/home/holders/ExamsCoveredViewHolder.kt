/*
 * Binds one exam supergroup card in a RecyclerView list and reacts to taps on it. The factory
 * inflates the card layout and wraps it in a holder. bind then fills the logo, title and exam
 * count from a SuperGroup and installs a click listener. A tap passes the item's id and title to
 * CourseExamListActivity.start and then reports an analytics event naming the opened title.
 */
package app.home.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.analytics.events.AnalyticsEvent10
import app.databinding3.CourseCardBinding4
import app.paging.ImageLoader

import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ExamScreenEventAttributes
import com.dornerio.tbapp.android.ui.activities.dashboard.passes.CourseExamListActivity
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.dashboard.examsCovered.SuperGroup
import com.dornerio.tbapp.resource_module.R

class ExamsCoveredViewHolder(
    private val context: Context,
    private val binding: CourseCardBinding4
) : RecyclerView.ViewHolder(binding.root) {

    companion object ExamsCoveredFactory {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): ExamsCoveredViewHolder {
            val binding = DataBindingUtil.inflate<CourseCardBinding4>(
                inflater, com.dornerio.tbapp.R.layout.item_exams_covered_list, viewGroup, false
            )
            return ExamsCoveredViewHolder(context, binding)
        }
    }

    /**
     * A null id makes the !! throw before the activity start or the tracking call runs. A null
     * title is passed on as an empty string, so the event value becomes "Supergroup opened " with
     * nothing after it.
     */
    private fun openSuperGroup(itemCoveredList: SuperGroup, holder: ExamsCoveredViewHolder, view: View) {
        val title = itemCoveredList.properties?.title ?: ""
        CourseExamListActivity.start(
            holder.itemView.context,
            itemCoveredList.id!!,
            title
        )
        holder.trackExplore("Supergroup opened $title")
    }

    /**
     * Sends the holder's constructor context, not the item view's, along with fixed screen,
     * section and event-name strings. Only the value differs between calls.
     */
    private fun trackExplore(value: String) {
        AnalyticsRouter.trackEvent(
            AnalyticsEvent10(
                ExamScreenEventAttributes(
                    "Exam Screen Global ",
                    value,
                    "Explore More Exams",
                    "global_exam_screen_explored"
                )
            ),
            context
        )
    }

    fun bind(itemCoveredList: SuperGroup) {
        binding.container.background = ContextCompat.getDrawable(
            itemView.context,
            ThemeUtils.resolveStyleResourceId(itemView.context, R.attr.color_appPrimaryBackground)
        )
        itemCoveredList.properties?.let {
            it.logo?.let { thumbnail -> ImageLoader.loadImage(binding.thumbnail, thumbnail) }
        }
        binding.titleText.text = itemCoveredList.properties?.title
        // A null count leaves the subtitle empty.
        binding.subtitleText.text = itemCoveredList.targetsCount?.let { "$it Exams" } ?: ""
        // The listener is replaced on every bind, so a recycled card opens the item it last
        // showed.
        binding.cardView.setOnClickListener { viewClick ->
            openSuperGroup(itemCoveredList, this@ExamsCoveredViewHolder, viewClick)
        }
    }
}
