/*
 * Shows one ongoing masterclass series as an image card and opens that series' class list on tap.
 * bind loads the marketing image or clears the view, then installs a click listener that captures
 * the goal arguments. onItemClick records an analytics event when the goal feature is on. It then
 * starts MasterclassSeriesAllClassesActivity with a bundle built from the series and those
 * arguments.
 */
package masterclass.viewholders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ProductPageState
import app.analytics.events.AddCourseTrackEvent
import app.classes.bindings.SeriesImageBindingBase
import app.course.progress.GoalPassUtils
import app.prefs.AppPrefs
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.masterclass.v2.models.MasterclassSeriesAllClassesBundle
import com.dornerio.tbapp.masterclass.v2.ui.seriesAllClasses.MasterclassSeriesAllClassesActivity
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.MasterclassSeries

class OngoingSeriesViewHolder(
    private var context: Context,
    private val binding: SeriesImageBindingBase
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MasterclassSeries, isGoalFeature: Boolean = false, goalId: String? = null, goalTitle: String? = null) {
        val url = item.marketingDetails.seriesImage

        if (!url.isNullOrBlank()) {
            val newUrl = ImageUtils.ensureHttpPrefix(url)
            ImageUtils.loadImageWithOptions(binding.ivSeries.context, binding.ivSeries, newUrl)
        } else {
            // Resource id 0 clears the image, so a recycled card does not keep the previous
            // series' picture when this series has no URL.
            binding.ivSeries.setImageResource(0)
        }

        // The listener is replaced on each bind, so a tap always uses the item and goal values
        // from the latest bind.
        binding.root.setOnClickListener {
            onItemClick(isGoalFeature, item, goalId, goalTitle, it)
        }
    }

    private fun onItemClick(isGoalFeature: Boolean, item: MasterclassSeries, goalId: String?, goalTitle: String?, view: View) {
        // The event is sent only for the goal feature, and it reads the goal id and title from
        // AppPrefs rather than from the goalId and goalTitle arguments.
        if (isGoalFeature) {
            AnalyticsRouter.trackEvent(
                AddCourseTrackEvent(
                    ProductPageState().apply {
                        productId = AppPrefs.getSelectedGoalId()
                        productType = "ZalteTiaOnGoingCaltaZa"
                        screen = AnalyticsRouter.getCurrentScreenName()
                        productName = GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()
                    }
                ),
                binding.root.context
            )
        }

        // isSuper mirrors isGoalFeature, and isSkillCourse is always false for series opened from
        // this card.
        val request = MasterclassSeriesAllClassesBundle(
            masterclassSeriesID = item._id,
            masterclassSeriesTitle = item.properties.title,
            isSuper = isGoalFeature,
            goalID = goalId,
            goalTitle = goalTitle,
            isSkillCourse = false
        )
        MasterclassSeriesAllClassesActivity.start(context, request)
    }

    companion object {

        private val LAYOUT_ID = R.layout.item_ongoing_series

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): OngoingSeriesViewHolder {
            val binding = DataBindingUtil.inflate<SeriesImageBindingBase>(
                inflater,
                getLayoutId(),
                parent,
                false
            )

            return OngoingSeriesViewHolder(
                context = context,
                binding = binding
            )
        }

        fun getLayoutId(): Int = LAYOUT_ID
    }
}
