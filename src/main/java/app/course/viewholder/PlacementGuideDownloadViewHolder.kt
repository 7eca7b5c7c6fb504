/*
 * A list card that offers a course's placement guide for download. bind sets padding, the themed
 * background, the title and a visible animation, then makes the container call the companion's
 * handleDownloadClick. On a click, that helper posts a curriculum-download event on the default
 * EventBus, shows a "Downloading" toast and records two analytics events through the holder. The
 * context given to create is used for the toast and for both analytics calls.
 */
package app.course.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LottieLayoutBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.models.calveDex.PlacementGuideDownloadDataModel
import com.dornerio.tbapp.select.R
import analytics.skill.placement.BookNowEvent
import analytics.skill.placement.SkillPlacementDownloadEventAttributes
import app.analytics.events4.CourseEvent
import events.SkillPlacementDownloadEvent

class PlacementGuideDownloadViewHolder(
    private val binding : LottieLayoutBinding,
    private val context: Context
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        private val layoutRes = R.layout.item_placement_guide_download

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Context
        ): PlacementGuideDownloadViewHolder{
            val binding = DataBindingUtil.inflate<LottieLayoutBinding>(
                inflater, getLayoutId(), parent, false
            )
            return PlacementGuideDownloadViewHolder(
               binding , context
            )

        }

        fun getLayoutId() = layoutRes
        /**
         * The clicked view is not read; the work is posting the event, showing the toast and
         * calling the two tracking methods.
         */
        private fun handleDownloadClick(
            item: PlacementGuideDownloadDataModel,
            courseId: String,
            courseName: String,
            holder: PlacementGuideDownloadViewHolder,
            fromScreen : String,
            view: View
        ) {
            // The guide title fills the first, third and fifth Curriculum arguments, an empty
            // string the second, and the guide link the fourth; the event also carries the course
            // id, the course name and the tag "PlacementGuideDownloaded".
            de.greenrobot.event.EventBus.getDefault().post(
                CurriculumDownloadClickEvent(
                    Curriculum(
                        item.title, "", item.title,
                        item.placementGuideDownloadLink, item.title
                    ), courseId , courseName , "PlacementGuideDownloaded"
                )
            )
            Toast.makeText(holder.context, "Downloading", Toast.LENGTH_SHORT).show()
            holder.trackPlacementGuideClick(courseName,courseId,fromScreen)
            // The in-app event is logged only when the guide has a non-null title; the title
            // itself is not passed.
            item.title?.let { holder.logInAppAnalytics(courseName,courseId,fromScreen) }
        }
    }



    fun bind(item: PlacementGuideDownloadDataModel, courseId: String,
             courseName: String, isFreeUser: Boolean,fromScreen: String) {

        // Sets 16 dp of horizontal and 20 dp of vertical padding on every bind.
        binding.rootLayout.setPadding(
            UiUtils.dpToPxStatic(16),UiUtils.dpToPxStatic(20),
            UiUtils.dpToPxStatic(16),UiUtils.dpToPxStatic(20))
        binding.rootLayout.setBackground(
            ContextCompat.getDrawable(
                itemView.context,
                ThemeUtils.resolveStyleResourceId(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.attr.bg_with_extreme_white_and_dark_theme_support
                )
            )
        )
        binding.titleView.setText(binding.root.context.getString(com.dornerio.tbapp.resource_module.R.string.placement_guide))
        // The animation view is made visible whenever the card is bound.
        binding.animationView.visibility = View.VISIBLE

        val holder = this
        // The listener captures this bind's item, course and screen, so each rebind replaces it
        // with the current values.
        binding.container.setOnClickListener { view ->
            handleDownloadClick(
                item, courseId, courseName,holder, fromScreen, view
            )
        }

    }

    /**
     * Sends the action "placement_guide_clicked" with the course name, id and screen, wrapped in a
     * CourseEvent.
     */
    fun trackPlacementGuideClick(courseName: String,courseId: String,fromscreen : String) {
        val event = BookNowEvent()
        event.setAction("placement_guide_clicked")
        event.setProductName(courseName)
        event.setProductId(courseId)
        event.setScreen(fromscreen)
        AnalyticsRouter.trackEvent(CourseEvent(event),context)
    }
    /**
     * The parameter named courseName receives the course name from handleDownloadClick.
     */
    fun logInAppAnalytics(courseName: String,courseId: String,fromscreen : String){
        val skillPlacementDownloadEventAttributes = SkillPlacementDownloadEventAttributes()
        skillPlacementDownloadEventAttributes.category = "inApp"
        skillPlacementDownloadEventAttributes.productId = courseId
        skillPlacementDownloadEventAttributes.productName = courseName
        // The screen and the course name are joined with no separator: screen "detail" and course
        // "Java" give "detailJava".
        skillPlacementDownloadEventAttributes.screen = fromscreen+courseName
        AnalyticsRouter.trackEvent(SkillPlacementDownloadEvent(skillPlacementDownloadEventAttributes),context)
    }
}
