/*
 * Shows one recently viewed lesson as a single text row. On a tap it first logs an analytics event
 * and then opens the lesson's video. trackLessonClick copies the lesson's fields into
 * PageEventAttributes and sends a FreeLessonViewedEvent through AnalyticsRouter. openPromotedVideo
 * then publishes a promoted-video navigation request through BaseObreDexModule. Logging happens on
 * every tap, even when openPromotedVideo opens nothing.
 */
package app.recentlyviewed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PageEventAttributes
import app.analytics.events.FreeLessonViewedEvent
import app.prefs.AppPrefs
import app.databinding7.IconTextItemBinding
import app.obredex.ui.BaseObreDexModule
import app.obredex.ui.BaseObreDexModule.ObreDexNavTarget
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.PromotedVideoLessonActivityBundle
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedLessonData

class RecentlyViewedLessonViewHolder(
    private val binding: IconTextItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(lessonData: RecentlyViewedLessonData) {
        binding.text.text = lessonData.lessonName
        // The listener is replaced on each bind, so a recycled row opens the lesson it currently
        // shows.
        binding.root.setOnClickListener {
            trackLessonClick(lessonData, binding.root.context)
            openPromotedVideo(lessonData)
        }
    }

    private fun trackLessonClick(data: RecentlyViewedLessonData, context: Context) {
        // isPremium reflects the subscription state for the lesson's goal at the moment of the
        // tap, not at bind time.
        val premium = AppPrefs.isGoalSubActive(data.goalId)
        // Each nullable lesson field falls back to an empty string, while category and referrer
        // are fixed values.
        val pageEventAttributes = PageEventAttributes().apply {
            testName = data.lessonId ?: ""
            type = data.lessonName ?: ""
            subType = data.facultyName ?: ""
            popupType = data.courseId ?: ""
            userType = data.courseName ?: ""
            isPremium = premium
            category = "Video"
            screenName = data.entityName ?: ""
            referrer = "Home"
            pageName = data.productId ?: ""
            sourceName = data.productName ?: ""
        }
        AnalyticsRouter.trackEvent(
            FreeLessonViewedEvent(
                pageEventAttributes
            ), context
        )
    }

    private fun openPromotedVideo(data: RecentlyViewedLessonData) {
        // A lesson belongs either to a course or to a promoted faculty entity
        if (data.facultyId == null && data.courseId != null && data.videoId != null) {
            // Course lessons pass the course id and "class"; the faculty branch below passes the
            // faculty id and "promotionalEntity" in the same positions.
            val bundle = PromotedVideoLessonActivityBundle(
                data.goalId,
                data.courseId!!,
                data.videoId!!,
                data.lessonId,
                "class"
            )
            BaseObreDexModule.publishTriple(
                Triple(
                    itemView.context,
                    bundle,
                    ObreDexNavTarget.START_PROMOTED_VIDEO_ACTIVITY
                )
            )
        } else if (data.courseId == null && data.facultyId != null && data.videoId != null) {
            val bundle = PromotedVideoLessonActivityBundle(
                data.goalId,
                data.facultyId!!,
                data.videoId!!,
                data.lessonId,
                "promotionalEntity"
            )
            BaseObreDexModule.publishTriple(
                Triple(
                    itemView.context,
                    bundle,
                    ObreDexNavTarget.START_PROMOTED_VIDEO_ACTIVITY
                )
            )
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): RecentlyViewedLessonViewHolder {
            val viewBinding: IconTextItemBinding = DataBindingUtil.inflate(
                inflater, layoutId, parent, false
            )
            return RecentlyViewedLessonViewHolder(viewBinding)
        }

        val layoutId = R.layout.layout_super_recently_viewed_lesson_item
    }
}
