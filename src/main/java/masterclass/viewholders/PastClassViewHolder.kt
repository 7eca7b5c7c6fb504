/*
 * Shows a past masterclass lesson as a dated card and routes a tap either to a YouTube video or
 * into the in-app masterclass module. bind fills the title, series name and start date, then
 * installs a click listener. onItemClick chooses the route from whether the lesson has a module id
 * and a video link. The module request comes from buildRequest when a module id exists and is
 * built inline otherwise. Analytics go through AnalyticsRouter on the YouTube path, and on the
 * inline path only for one host activity.
 */
package masterclass.viewholders

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GlobalMasterclassExploredAttributes
import app.analytics.events.GlobalMasterclassExploredEvent
import app.analytics.events3.MasterclassVideoStartedEvent
import app.classes.bindings.BaseDateCardBinding
import app.masterclass.MasterclassBundleLiveClass
import app.masterclass.MasterclassModule
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.masterclass.attributes.MasterClassVideoStartedEventAttributes
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.R
import com.dornerio.tbapp.masterclass.ui.allSeries.AllMasterclassSeriesActivity
import com.dornerio.tbapp.masterclass.ui.seriesDetails.SeriesDetailsTabActivity
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import app.masterclass.schedule.MasterclassScheduleHelper

class PastClassViewHolder(
    private var context: Context,
    private val binding: BaseDateCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Lesson?, isGoalFeature: Boolean = false, goalId: String? = null, goalTitle: String? = null) {
        // A null lesson returns at once, so a recycled row keeps whatever a previous bind put in
        // it.
        if (item == null) return

        bindDetails(item)
        bindClickListener(item, isGoalFeature, goalId, goalTitle)
    }

    private fun bindClickListener(item: Lesson, isGoalFeature: Boolean, goalId: String?, goalTitle: String?) {
        binding.root.setOnClickListener { view ->
            onItemClick(item, isGoalFeature = isGoalFeature, goalId = goalId, goalTitle = goalTitle, view)
        }
    }

    private fun onItemClick(item: Lesson, isGoalFeature: Boolean, goalId: String?, goalTitle: String?, view: View) {
        val moduleId = item.getModuleIDIfExists()
        val youtubeVideoLink = item.youtubeVideoLinkIfExists
        // ytRedirectAttempted is true only when a module id and a non-empty link both exist and
        // openYoutubeVideo returns true. The video-started event is tracked before the open call,
        // so it is sent even when that call returns false.
        val ytRedirectAttempted = if (moduleId != null) {
            if (!youtubeVideoLink.isNullOrEmpty()) {
                trackVideoRedirect(item, moduleId, goalId, goalTitle)
                MasterclassScheduleHelper.openYoutubeVideo(itemView.context, youtubeVideoLink)
            } else false
        } else false
        // Without a successful YouTube redirect the class opens in the app.
        if (!ytRedirectAttempted) {
            // Example: a module id "m1" with an empty link skips YouTube, so buildRequest makes a
            // bundle whose videoId is "m1". With no module id, the bundle below has an empty
            // videoId and takes isNotEnrolled from the user's enrollment.
            val request = if (moduleId != null) {
                buildRequest(item, isGoalFeature, goalId, goalTitle, moduleId)
            } else {
                // The explored event is logged only when the host context is
                // AllMasterclassSeriesActivity, with "PastClasses" as its category.
                if (context is AllMasterclassSeriesActivity) logScreenEvent(item.properties.name + "", "PastClasses")
                MasterclassBundleLiveClass(
                    lessonId = item._id ?: "",
                    masterclassId = item.mcSeriesId ?: "",
                    masterclassName = item.mcSeriesName,
                    pitchCid = item.pitchId,
                    videoId = "",
                    isNotEnrolled = !item.isSeriesEnrolledByUser(),
                    isSkillCourse = item.isSkillCourse,
                    isSuper = isGoalFeature,
                    goalTitle = goalTitle,
                    goalId = goalId
                )
            }
            // Both in-app routes end here, and the context travels with the request as the first
            // element of the pair.
            MasterclassModule.initMasterclassModule(Pair(context, request))
        }
    }

    private fun bindDetails(lesson: Lesson) {
        val mcStartTime = AppUtils.parseServerTime(lesson.properties.startTime)
        binding.tvTitle.text = lesson.properties.name
        // A null or empty series name shows "NA" instead of a blank category.
        if (lesson.mcSeriesName.isNullOrEmpty().not()) {
            binding.tvCategory.text = lesson.mcSeriesName
        } else {
            binding.tvCategory.text = "NA"
        }
        // The category is hidden only when the host context is SeriesDetailsTabActivity.
        ViewUtils.setVisible(binding.tvCategory, context !is SeriesDetailsTabActivity)
        // "MMM" yields the short month name and "dd" a two-digit day, so a start time on the fifth
        // of a month shows 05.
        binding.tvMonth.text = DateFormat.format("MMM", mcStartTime)
        binding.tvDate.text = DateFormat.format("dd", mcStartTime)
    }

    /**
     * Used only when a module id exists. videoId carries that id, isNotEnrolled is forced to true
     * and openedFrom is fixed to "Series Page", unlike the inline bundle in onItemClick.
     */
    private fun buildRequest(item: Lesson, isGoalFeature: Boolean, goalId: String?, goalTitle: String?, moduleId: String): MasterclassBundleLiveClass {
        return MasterclassBundleLiveClass(
            lessonId = item._id ?: "",
            masterclassId = item.mcSeriesId ?: "",
            masterclassName = item.mcSeriesName,
            pitchCid = item.pitchId,
            videoId = moduleId,
            isNotEnrolled = true,
            isSkillCourse = item.isSkillCourse,
            isSuper = isGoalFeature,
            goalTitle = goalTitle,
            goalId = goalId,
            openedFrom = "Series Page"
        )
    }

    /**
     * category records where the tap came from, and clickText records the lesson name.
     */
    private fun buildScreenEvent(name: String, openedFrom: String): GlobalMasterclassExploredAttributes {
        val event = GlobalMasterclassExploredAttributes()
        event.category = openedFrom
        event.clickText = name
        return event
    }

    private fun logScreenEvent(name: String, openedFrom: String) {
        val event = GlobalMasterclassExploredEvent(
            buildScreenEvent(name, openedFrom)
        )

        AnalyticsRouter.trackEvent(event, context)
    }

    /**
     * A null series id, series name, lesson name or goal id becomes an empty string. The target is
     * the first target's title, or empty when the list is null or empty.
     */
    private fun trackVideoRedirect(lesson: Lesson, moduleId: String, goalId: String?, goalTitle: String?) {
        AnalyticsRouter.trackEvent(
            MasterclassVideoStartedEvent(
                masterclassVideoStartedEventAttributes =
                MasterClassVideoStartedEventAttributes(
                    productId = lesson.mcSeriesId.orEmpty(),
                    entityID = moduleId,
                    screen = "Series Page",
                    target = lesson.properties.targets?.getOrNull(0)?.title ?: "",
                    type = "YT Redirect",
                    productName = lesson.mcSeriesName.orEmpty(),
                    entityName = lesson.properties.name.orEmpty(),
                    goalId = goalId ?: ""
                )
            ),
            itemView.context
        )
    }

    companion object {

        private val LAYOUT_ID = R.layout.item_past_classes

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): PastClassViewHolder {
            val binding = DataBindingUtil.inflate<BaseDateCardBinding>(
                inflater,
                getLayoutId(),
                parent,
                false
            )

            return PastClassViewHolder(
                context = context,
                binding = binding
            )
        }

        fun getLayoutId(): Int = LAYOUT_ID
    }
}
