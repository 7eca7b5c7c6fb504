/*
 * Binds one item of a video list, showing either a video card or a "view all" tile depending on
 * whether the entity has an id. For a video, bind loads a thumbnail from the id extracted from the
 * entity's URL and fills in the title and the first tag as category. It then picks a status tag:
 * the formatted duration once isLive passes, otherwise a countdown, a date, or a live-now label
 * worked out from start time minus current time. Clicks log analytics through AnalyticsRouter and
 * then pass to the VideoCategoryListener given to bind, so listener and entity are captured anew
 * on every bind.
 */
package currentaffairs.video

import app.analytics.events.AnalyticsEventWrapper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ClickEvent
import com.bumptech.glide.Glide
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.util.concurrent.TimeUnit
import listener.VideoCategoryListener
import app.analytics.params.NewsEventData
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateFormatter
import tracker.ExamTracker

class VideoCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val videoContainer =
        itemView.findViewById<ConstraintLayout>(R.id.video_container)
    private val viewAllContainer =
        itemView.findViewById<View>(R.id.view_all_container)

    private val thumbnailView: ImageView = itemView.findViewById(R.id.video_thumbnail)
    private val durationView = itemView.findViewById<TextView>(R.id.video_duration)
    private val durationIcon: ImageView = itemView.findViewById(R.id.video_duration_icon)

    private val titleView: TextView = itemView.findViewById(R.id.video_title)
    private val categoryView: TextView = itemView.findViewById(R.id.video_category)

    private val dividerView: View = itemView.findViewById(R.id.divider)
    private val viewsView: TextView = itemView.findViewById(R.id.views_tv)
    private val shareIcon: ImageView = itemView.findViewById(R.id.share_iv)

    /**
     * Used to pull the video id out of entity.url, both for the thumbnail URL and for the click
     * callback.
     */
    private val youtubeIdExtractor = ExamTracker()

    /**
     * Exposes the divider so code outside the holder can change how it looks per item.
     */
    fun getDivider() = dividerView

    /**
     * Logs a NewsEventData "VideoStarted" event for the title, wrapped in AnalyticsEventWrapper;
     * onVideoClick calls it on every card tap.
     */
    private fun trackVideoStarted(title: String) {
        val event = NewsEventData(
            "VideoStarted",
            title,
            "CurrentAffairsVideos"
        )
        AnalyticsRouter.trackEvent(
            AnalyticsEventWrapper(event),
            itemView.context
        )
    }

    // True once the current time is past the start time plus the given duration
    fun isLive(currentTime: String, startTime: String, duration: Long): Boolean {
        // Both strings go through DateFormatter.parseIsoDate, and the duration argument is read as
        // nanoseconds because of the TimeUnit passed to DateUtils2.addDuration.
        val currentTimeDate = DateFormatter.parseIsoDate(currentTime)
        val startTimeDate = DateFormatter.parseIsoDate(startTime)
        return currentTimeDate.after(DateUtils2.addDuration(startTimeDate, duration, TimeUnit.NANOSECONDS))
    }

    /**
     * Sends a ClickEvent named after the first tag only when tags exist, always logs the started
     * event, then forwards the id, the extracted video id, the adapter position and the category
     * text currently shown in categoryView.
     */
    private fun onVideoClick(entity: Entity, clickListener: VideoCategoryListener, youtubeId: String, position: Int) {
        if (!entity.tags.isNullOrEmpty()) {
            AnalyticsRouter.trackEvent(
                ClickEvent(
                    AnalyticsRouter.getSessionId(),
                    entity.tags[0].name,
                    "Video Card Clicked",
                    entity.name
                ),
                itemView.context
            )
        }
        trackVideoStarted(entity.name)
        clickListener.onVideoClicked(entity.id, youtubeId, position, categoryView.text)
    }

    /**
     * Handles the view-all tile: logs a fixed ClickEvent, then opens the category whose id bind
     * received.
     */
    private fun onViewAllClick(categoryId: String, clickListener: VideoCategoryListener) {
        AnalyticsRouter.trackEvent(
            ClickEvent(
                "Videos Global",
                "View all video category",
                "View All - Icon",
                ""
            ),
            itemView.context
        )
        clickListener.onCategorySelected(categoryId)
    }

    fun bind(
        entity: Entity,
        curTime: String,
        categoryId: String,
        clickListener: VideoCategoryListener,
        position: Int
    ) {
        // A null id marks the entry that becomes the view-all tile; both containers are set on
        // every bind because recycled holders keep their earlier visibility.
        if (entity.id != null) {
            videoContainer?.visibility = View.VISIBLE
            viewAllContainer?.visibility = View.GONE

            // The result may be null; the click handler turns it into an empty string, while the
            // thumbnail URL uses it as it is.
            val youtubeId = youtubeIdExtractor.extractVideoId(entity.url)

            Glide
                .with(itemView.context)
                .load("https://img.youtube.com/vi/$youtubeId/0.jpg")
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(thumbnailView)

            titleView.text = entity.name

            // Only the first tag names the category; with no tags the label is left untouched.
            if (!entity.tags.isNullOrEmpty()) {
                categoryView.text = entity.tags[0].name
            }

            when {
                // False when durationView is null or the entity has no duration; otherwise true
                // once isLive reports that start plus duration has passed. The tag then shows the
                // formatted length on a black background with the duration icon.
                durationView?.let { entity.duration != null && isLive(curTime, entity.startTime, entity.duration.toLong()) }
                    ?: false -> {
                    durationView.text = AppUtils.formatDurationMinSec(entity.duration)
                    durationView.background = ContextCompat.getDrawable(
                        itemView.context,
                        ResourceR.drawable.bg_black_solid_tag
                    )
                    durationIcon.visibility = View.VISIBLE
                }
                else -> {
                    // Milliseconds until start. For example, a 10:00 start checked at 09:15 gives
                    // 2,700,000 ms, which is 45 minutes; a start already past gives a negative
                    // value.
                    val diff = DateFormatter.parseIsoDate(
                        entity.startTime
                    ).time - DateFormatter.parseIsoDate(curTime).time

                    // Shared styling for every countdown state: no icon, small horizontal padding,
                    // maroon tag with white text.
                    durationIcon.visibility = View.GONE
                    durationView.setPadding(10, 0, 10, 0)
                    durationView.background = ContextCompat.getDrawable(
                        itemView.context, ResourceR.drawable.bg_maroon_tag
                    )
                    durationView.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            ResourceR.color.white
                        )
                    )
                    when {
                        // TimeUnit conversion truncates, so 60 min 59 s still counts as 60 minutes
                        // here, while 61 minutes falls through to the hours branch as 1 hour.
                        TimeUnit.MILLISECONDS.toMinutes(diff) in 1..60 -> {
                            durationView.text = itemView.resources.getQuantityString(
                                ResourceR.plurals.live_in_minutes,
                                TimeUnit.MILLISECONDS.toMinutes(diff).toInt(),
                                TimeUnit.MILLISECONDS.toMinutes(diff)
                            )
                        }
                        // Covers 61 minutes up to just under 4 hours; for example, 3 h 59 m gives
                        // toHours 3.
                        TimeUnit.MILLISECONDS.toHours(diff) in 1..3 -> {
                            durationView.text = itemView.resources.getQuantityString(
                                ResourceR.plurals.live_in_hours,
                                TimeUnit.MILLISECONDS.toHours(diff).toInt(),
                                TimeUnit.MILLISECONDS.toHours(diff)
                            )
                        }
                        // From 4 whole hours on, the label shows the entity's availableFrom date
                        // as month and day rather than its start time.
                        TimeUnit.MILLISECONDS.toHours(diff) > 3 -> {
                            durationView.text = "Live on ${
                                DateFormatter.formatDate(
                                    DateFormatter.parseIsoDate(
                                        entity.availableFrom
                                    ), "MMM dd"
                                )
                            }"
                        }
                        else -> {
                            // Reached when less than one whole minute remains or the start has
                            // passed. A diff below 60,000 ms truncates to 0 minutes and 0 hours,
                            // and negative values fail every range above.
                            durationView.text = itemView.context.getString(ResourceR.string.live_now)
                            durationView.background = ContextCompat.getDrawable(
                                itemView.context,
                                ResourceR.drawable.bg_red_solid_tag
                            )
                            durationView.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    ResourceR.color.white
                                )
                            )
                        }
                    }
                }
            }

            // Set again on every bind so the lambda captures the current entity, video id and
            // position.
            videoContainer.setOnClickListener {
                onVideoClick(entity, clickListener, youtubeId.orEmpty(), position)
            }
        } else {
            videoContainer?.visibility = View.GONE
            viewAllContainer?.visibility = View.VISIBLE

            viewAllContainer?.setOnClickListener { onViewAllClick(categoryId, clickListener) }
        }
    }
}
