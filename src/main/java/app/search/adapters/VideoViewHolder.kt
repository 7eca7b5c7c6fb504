/*
 * Binds a video search result card and picks a status badge from the item's duration and its start
 * and current server times. On tap, it opens the video screen. bind loads a thumbnail through
 * Glide using the id that ExamTracker extracts from the item URL, and sets the title and first
 * tag. A tap first records a ClickEvent, the page-specific EventWrapper and, when search data
 * exists, a SearchClickedEvent. It then sends VideoStartAttributes to SearchModule's channel with
 * START_VIDEO_ACTIVITY, while create inflates the search video layout whose id getLayoutId
 * exposes.
 */
package app.search.adapters

import app.analytics.events.ClickEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.search.EventWrapper
import com.bumptech.glide.Glide
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoStartAttributes
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.search.SearchClickedEvent
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.search.R
import de.greenrobot.event.EventBus
import com.dornerio.tbapp.base.utils.ImageUtils
import app.core.AppContextHolder
import search.SearchModule
import search.SearchModule.SearchNavTarget
import app.search.binding.VideoCardBaseBinding
import tracker.ExamTracker
import java.util.concurrent.TimeUnit

/**
 * Binds one video card. If the entity id is null, the card is hidden and its click listener is
 * cleared.
 */
class VideoViewHolder(private val binding: VideoCardBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(videoItem: Entity, youtubeHelper: ExamTracker) {
        if (videoItem.id != null) {
            binding.videoCard.visibility = View.VISIBLE
            // The background drawable is resolved from a theme attribute, so the selector follows
            // the current theme.
            binding.videoCard.background = ResourcesCompat.getDrawable(
                itemView.context.resources,
                ThemeUtils.resolveStyleResourceId(itemView.context, ResourceR.attr.selector_bg_secondary_background_button),
                null
            )
            // The thumbnail address is built from the extracted id, and the request options come
            // from ImageUtils.
            val videoId = youtubeHelper.getVideoId(videoItem.url)
            Glide.with(itemView.context).load("https://img.youtube.com/vi/$videoId/0.jpg")
                .apply(ImageUtils.buildRequestOptions(itemView.context, null))
                .into(binding.videoThumbnail)
            binding.videoTitle.text = videoItem.name
            // The first tag's name is shown; a missing or empty tag list clears the tag text.
            binding.videoTag.text = videoItem.tags?.firstOrNull()?.name
            val curtime = videoItem.curTime
            val starttime = videoItem.startTime
            // When isAfterStartTime accepts the current time, start time and duration, the badge
            // shows the length as minutes and seconds on a black tag. A null duration always falls
            // through to the countdown branch.
            if (videoItem.duration != null && AppContextHolder.isAfterStartTime(
                    curtime,
                    starttime,
                    videoItem.duration!!
                )
            ) {
                binding.videoStatusText.text = AppUtils.formatDurationMinSec(videoItem.duration!!)
                binding.videoStatusText.background = ContextCompat.getDrawable(
                    itemView.context,
                    ResourceR.drawable.bg_black_solid_tag
                )
            } else {
                // Start time minus current server time, in milliseconds. It is positive while the
                // start is still ahead and zero or negative once it has passed.
                val diffInMilli =
                    AppUtils.parseServerTime(videoItem.startTime).time - AppUtils.parseServerTime(
                        videoItem.curTime
                    ).time
                // A maroon tag with white text is the default countdown style. The live-now case
                // below replaces the background with red.
                binding.videoStatusText.setPadding(10, 0, 10, 0)
                binding.videoStatusText.background = ContextCompat.getDrawable(
                    itemView.context,
                    ResourceR.drawable.bg_maroon_tag
                )
                binding.videoStatusText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        ResourceR.color.white
                    )
                )
                // TimeUnit.convert truncates toward zero. For example, a 45-minute gap gives 45
                // and the minutes plural, a 59-second gap gives 0, and a 90-minute gap gives 90,
                // which fails this range and moves on to the hours check.
                if (TimeUnit.MINUTES.convert(
                        diffInMilli,
                        TimeUnit.MILLISECONDS
                    ) in 1..60
                ) {
                    binding.videoStatusText.text = itemView.resources.getQuantityString(
                        ResourceR.plurals.live_in_minutes,
                        TimeUnit.MINUTES.convert(diffInMilli, TimeUnit.MILLISECONDS).toInt(),
                        TimeUnit.MINUTES.convert(diffInMilli, TimeUnit.MILLISECONDS)
                    )
                } else if (TimeUnit.HOURS.convert(
                        diffInMilli,
                        TimeUnit.MILLISECONDS
                    ) in 1..3
                ) {
                    binding.videoStatusText.text = itemView.resources.getQuantityString(
                        ResourceR.plurals.live_in_hours,
                        TimeUnit.HOURS.convert(diffInMilli, TimeUnit.MILLISECONDS).toInt(),
                        TimeUnit.HOURS.convert(diffInMilli, TimeUnit.MILLISECONDS)
                    )
                } else if (TimeUnit.HOURS.convert(diffInMilli, TimeUnit.MILLISECONDS) > 3) {
                    // More than three whole hours away, the date is taken from availableFrom
                    // rather than startTime and shown as month and day.
                    binding.videoStatusText.text =
                        "Live on " + AppUtils.formatWithPattern(
                            AppUtils.parseServerTime(videoItem.availableFrom),
                            "MMM dd"
                        )
                } else {
                    // This branch is reached for gaps under one minute, including zero and
                    // negative differences. A session that has started but fails the
                    // isAfterStartTime check therefore reads as live now.
                    binding.videoStatusText.text = itemView.context.getString(ResourceR.string.live_now)
                    binding.videoStatusText.background = ContextCompat.getDrawable(
                        itemView.context,
                        ResourceR.drawable.bg_red_solid_tag
                    )
                    binding.videoStatusText.setTextColor(ContextCompat.getColor(itemView.context, ResourceR.color.white))
                }
            }

            // The listener captures this bind's item, so each rebind replaces it with the current
            // video.
            binding.videoCard.setOnClickListener {
                openVideo(
                    videoItem,
                    this,
                    it
                )
            }

        } else {
            binding.videoCard.visibility = View.GONE
            // Clearing the listener stops a hidden, recycled row from opening the video of the
            // item it showed before.
            binding.videoCard.setOnClickListener(null)
        }

    }

    /**
     * The screen, module and empty target values are fixed. Only the name, id, type, duration and
     * current row position come from the item.
     */
    private fun buildStartAttributes(videoItem: Entity): VideoStartAttributes {
        return VideoStartAttributes(
            videoName = videoItem.name,
            videoId = videoItem.id,
            videoType = videoItem.type,
            videoDuration = videoItem.duration,
            screen = "LiveTestPromotions",
            targetId = "",
            target = "",
            module = "Mini Analysis",
            position = layoutPosition,
        )
    }

    private fun openVideo(videoItem: Entity, holder: VideoViewHolder, it: View) {
        // Reads the first tag's name, or an empty string when the item has no tags.
        AnalyticsRouter.trackEvent(
            ClickEvent(
                AnalyticsRouter.getSessionId(),
                videoItem.tags?.firstOrNull()?.name ?: "",
                "Video Card Clicked",
                videoItem.name
            ),
            holder.itemView.context
        )
        // All analytics are sent before navigation starts: first the click, then the page wrapper,
        // then the search event when both search id and page exist.
        holder.trackVideoSearchClick(videoItem)
        if (videoItem.searchId != null && videoItem.searchPage != null) {
            EventBus.getDefault().post(
                SearchClickedEvent(
                    videoItem.searchId.toString(),
                    videoItem.id,
                    videoItem.name,
                    videoItem.searchPage,
                    holder.layoutPosition,
                    "Videos"
                )
            )
        }
        val videoAttachmentsActivityBundle = holder.buildStartAttributes(videoItem)

        SearchModule.initSearchChannel(
            Triple(
                holder.itemView.context,
                videoAttachmentsActivityBundle,
                SearchNavTarget.START_VIDEO_ACTIVITY
            )
        )
    }

    /**
     * Maps the search page to an EventWrapper name. A null or unrecognised page posts nothing.
     */
    private fun trackVideoSearchClick(videoItem: Entity) {
        when (videoItem.searchPage) {
            "IndividualVideosSearchPage" -> EventBus.getDefault()
                .post(EventWrapper(videoItem, "search_video_click"))
            "AllResultsPage" -> EventBus.getDefault()
                .post(EventWrapper(videoItem, "search"))
        }
    }

    companion object {
        private val layoutId = R.layout.app_search_video_item

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): VideoViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding = DataBindingUtil.inflate<VideoCardBaseBinding>(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            )
            return VideoViewHolder(binding)
        }

        fun getLayoutId() = layoutId
    }
}
