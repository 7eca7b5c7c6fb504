/*
 * Shows the title row for the enrolled exams section of a RecyclerView list. The title comes from
 * a string resource, and an action view is shown unless the item is flagged as new. The companion
 * create inflates the layout and wraps its binding, and bind must then run for each item.
 */
package app.testseries.enrolled

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.testSeries.PririRiaActivity
import com.dornerio.tbapp.models.testSeries.explore.EnrolledExamsSectionTitleViewAllViewType
import app.databinding3.TextAndViewBinding
import banner.BannerClickTracker

class EnrolledExamsSectionTitleViewHolder(private val binding: TextAndViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        sectionTitle: EnrolledExamsSectionTitleViewAllViewType,
        testSeriesExploreItemClickInterface: BannerClickTracker
    ) {
        binding.titleView.text = binding.root.context.getString(sectionTitle.title)
        // When showNew is true the action view is only hidden, so no new click listener is set on
        // it.
        if (sectionTitle.showNew) {

            binding.actionView.visibility = View.GONE
        } else {
            binding.actionView.visibility = View.VISIBLE
            // Each bind replaces the listener. A tap starts the activity and then notifies the
            // tracker, both with the row's context.
            binding.actionView.setOnClickListener {
                PririRiaActivity.launcher.start(binding.root.context)
                testSeriesExploreItemClickInterface.onEnrolledTestSeriesViewAll(binding.root.context)
            }
        }
    }

    companion object {

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): EnrolledExamsSectionTitleViewHolder {

            // Passing false for attachToParent leaves adding the view to the RecyclerView.
            val binding = DataBindingUtil.inflate<TextAndViewBinding>(
                inflater,
                R.layout.item_enrolled_exams_title,
                viewGroup,
                false
            )
            return EnrolledExamsSectionTitleViewHolder(binding)
        }
    }
}
