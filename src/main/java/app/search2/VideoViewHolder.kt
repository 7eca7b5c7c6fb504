/*
 * Binds a video search result card and opens the video when the card is tapped. bind works only
 * when the entity has an id. It loads a thumbnail built from the video id that ExamTracker
 * extracts from the url, sets the caption and tag, and shows either a duration or a countdown to
 * the live start as the subtitle. A tap records a click event, posts search events on the EventBus
 * and starts VideoActivity with attributes built from the entity and layoutPosition.
 */
package app.search2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ClickEvent
import app.core.AppContextHolder
import app.databinding3.CardItemBinding2
import app.quiz.support.AppUtils
import app.search.EventWrapper
import tracker.ExamTracker
import com.bumptech.glide.Glide
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoStartAttributes
import com.dornerio.tbapp.android.video.VideoActivity
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.search.SearchClickedEvent
import com.dornerio.tbapp.base.utils.ImageUtils
import de.greenrobot.event.EventBus
import java.util.concurrent.TimeUnit

class VideoViewHolder(private val binding: CardItemBinding2) : RecyclerView.ViewHolder(binding.root) {

    fun bind(entity: Entity, youtubeHelper: ExamTracker) {
        // Entities without an id leave every view, including the click listener, exactly as the
        // previous bind set them.
        entity.id?.let {
            if (binding.contentLayout != null) {
                binding.contentLayout.visibility = View.VISIBLE
                binding.contentLayout.background = ResourcesCompat.getDrawable(
                    itemView.context.resources,
                    ThemeUtils.resolveStyleResourceId(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.attr.selector_bg_secondary_background_button
                    ),
                    null
                )
            }

            // The thumbnail address is formed by inserting the extracted id into a fixed image
            // host path.
            val videoId = youtubeHelper.getVideoId(entity.url)
            val imageUrl = "https://img.youtube.com/vi/$videoId/0.jpg"

            Glide.with(itemView.context).load(imageUrl).apply(ImageUtils.buildRequestOptions(itemView.context, null)).into(binding.icon)
            binding.caption.text = entity.name
            if (!entity.tags.isNullOrEmpty()) {
                // Only the first tag is shown.
                binding.title.text = entity.tags[0].name
            }

            // run lets the duration branch leave early with return@run, while the click listener
            // below is still set.
            run {
                // The duration label is used only when subtitle and duration exist and
                // AppContextHolder.isAfterStartTime holds for the current time, start time and
                // duration. Otherwise the countdown branch runs.
                if (binding.subtitle != null && entity.duration != null && AppContextHolder.isAfterStartTime(
                        entity.curTime,
                        entity.startTime,
                        entity.duration
                    )
                ) {
                    binding.subtitle.text = AppUtils.formatDuration(entity.duration)
                    binding.subtitle.background = ContextCompat.getDrawable(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.drawable.bg_black_solid_tag
                    )
                    return@run
                } else {
                    // Both timestamps are parsed as ISO dates, and difference is the milliseconds
                    // until the start, which is negative once the start has passed.
                    val startTime = AppUtils.parseIsoDate(entity.startTime).time
                    val currentTime = AppUtils.parseIsoDate(entity.curTime).time
                    val difference: Long = startTime - currentTime

                    // Padding, the maroon background and white text are set first; the live-now
                    // case below overrides the background.
                    binding.subtitle.setPadding(10, 0, 10, 0)
                    binding.subtitle.background = ContextCompat.getDrawable(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.drawable.bg_maroon_tag
                    )
                    binding.subtitle.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            com.dornerio.tbapp.resource_module.R.color.white
                        )
                    )
                    // Minutes are truncated, so a start 90 seconds away gives 1 and uses the
                    // minutes plural. Exactly 60 minutes still lands here, while 61 minutes falls
                    // through to hours.
                    if (TimeUnit.MILLISECONDS.toMinutes(difference) in 1..60) {
                        binding.subtitle.text = itemView.resources.getQuantityString(
                            com.dornerio.tbapp.resource_module.R.plurals.live_in_minutes,
                            TimeUnit.MILLISECONDS.toMinutes(difference).toInt(),
                            TimeUnit.MILLISECONDS.toMinutes(difference)
                        )
                    } else if (TimeUnit.MILLISECONDS.toHours(difference) in 1..3) {
                        // Reached from 61 minutes up to just under 4 hours, because toHours
                        // truncates: 3 h 59 min gives 3.
                        binding.subtitle.text = itemView.resources.getQuantityString(
                            com.dornerio.tbapp.resource_module.R.plurals.live_in_hours,
                            TimeUnit.MILLISECONDS.toHours(difference).toInt(),
                            TimeUnit.MILLISECONDS.toHours(difference)
                        )
                    } else if (TimeUnit.MILLISECONDS.toHours(difference) > 3) {
                        // From 4 hours on, the label shows the month and day of availableFrom
                        // rather than of startTime.
                        binding.subtitle.text = "Live on ${
                            AppUtils.formatDate(
                                AppUtils.parseIsoDate(entity.availableFrom),
                                "MMM dd"
                            )
                        }"
                    } else {
                        // Reached when difference is under one minute, including any negative
                        // value, so a start that has already passed shows live now on a red tag.
                        binding.subtitle.text =
                            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.live_now)
                        binding.subtitle.background =
                            ContextCompat.getDrawable(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.drawable.bg_red_solid_tag
                            )
                        binding.subtitle.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                com.dornerio.tbapp.resource_module.R.color.white
                            )
                        )
                    }
                }
            }

            // The listener is replaced on every bind and captures the current entity.
            binding.contentLayout.setOnClickListener { onCardClick(entity, this, it) }
        }
    }

    /**
     * Steps run in order: the generic click event, the search-page EventWrapper, a
     * SearchClickedEvent when both search fields are set, and then the activity launch.
     */
    private fun onCardClick(entity: Entity, holder: VideoViewHolder, view: View) {
        // The ClickEvent carries the first tag's name, or an empty string when there are no tags.
        val sessionId: String = AnalyticsRouter.getSessionId()
        AnalyticsRouter.trackEvent(
            ClickEvent(sessionId, entity.tags?.firstOrNull()?.name ?: "", "Video Card Clicked", entity.name),
            itemView.context
        )
        trackSearchClick(entity)

        if (entity.searchId != null && entity.searchPage != null)
        {
            EventBus.getDefault().post(
                SearchClickedEvent(
                    searchId = entity.searchId.toString(),
                    prodId = entity.id,
                    prodName = entity.name,
                    category = entity.searchPage,
                    position = (holder.layoutPosition),
                    type = "Videos",
                )
            )
        }

        VideoActivity.startWithAttributes(
            itemView.context,
            entity.id,
            createStartAttributes(entity)
        )
    }
    /**
     * screen, module and the empty target fields are fixed values; only the name, id, type,
     * duration and position come from the card.
     */
    private fun createStartAttributes(entity: Entity): VideoStartAttributes {
        return VideoStartAttributes(
            videoName = entity.name,
            videoId = entity.id,
            videoType = entity.type,
            videoDuration = entity.duration,
            screen = "LiveTestPromotions",
            targetId = "",
            target = "",
            module = "Mini Analysis",
            position = layoutPosition
        )
    }

    /**
     * Only the two listed search pages post an EventWrapper, each with its own tag; any other
     * page, including null, posts nothing.
     */
    private fun trackSearchClick(entity: Entity) {
        when (entity.searchPage) {
            "IndividualVideosSearchPage" -> EventBus.getDefault().post(EventWrapper(entity, "search_video_click"))
            "AllResultsPage" -> EventBus.getDefault().post(EventWrapper(entity, "search"))
        }
    }

    companion object Factory {
        /**
         * layoutId names the same layout that create inflates.
         */
        val layoutId: Int = R.layout.search_video_item

        /**
         * Inflates without attaching the view, leaving that to RecyclerView.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): VideoViewHolder = DataBindingUtil.inflate<CardItemBinding2>(
            inflater,
            R.layout.search_video_item,
            viewGroup,
            false
        ).let { binding ->
            VideoViewHolder(binding)
        }
    }
}
