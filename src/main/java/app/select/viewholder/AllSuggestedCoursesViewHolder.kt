/*
 * Shows one button that opens the full suggested-courses screen and logs the click. The Factory
 * inflates item_view_all_suggested_courses through data binding without attaching it to the
 * parent. bind sets a click listener that starts AllSuggestedCoursesActivity with the
 * showAllCourses flag. It then sends a SelectExploreActivityEvent that wraps an endpoint built
 * from the button's label.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.HostEndpoint
import app.analytics.events.SelectExploreActivityEvent
import app.databinding2.ButtonBaseBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.testbookSelect.views.activities.AllSuggestedCoursesActivity

class AllSuggestedCoursesViewHolder(
    private val binding: ButtonBaseBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(showAllCourses: Boolean) {
        binding.button.setOnClickListener {
            AllSuggestedCoursesActivity.start(itemView.context, showAllCourses)
            // The label is read when the button is tapped, not when it is bound, so the logged
            // host is whatever text the button shows at that moment.
            AnalyticsRouter.trackEvent(SelectExploreActivityEvent(buildTrackingEvent(binding.button.text.toString(), "allCoursesClicked")), itemView.context)
        }
    }

    /**
     * Maps the title to host and the destination to port. For example, a label of View All gives
     * host View All and port allCoursesClicked.
     */
    private fun buildTrackingEvent(
        titles: String,
        pageDestination: String
    ): HostEndpoint {
        val messageDetails = HostEndpoint()
        messageDetails.host = titles
        messageDetails.port = pageDestination
        return messageDetails
    }

    companion object Factory {
        private val LAYOUT_RES = R.layout.item_view_all_suggested_courses

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): AllSuggestedCoursesViewHolder {
            val binding = DataBindingUtil.inflate<ButtonBaseBinding>(inflater, getLayoutRes(), viewGroup, false)
            return AllSuggestedCoursesViewHolder(binding)
        }

        fun getLayoutRes() = LAYOUT_RES
    }
}
