/*
 * Shows one live class or lesson as a card in a RecyclerView, with a status label, a thumbnail, an
 * activity count or play icon, a subtitle and a tap action. The companion inflates the layout
 * through data binding and wraps it in a holder. bind then fills every view from a TodayRenleRel.
 * Several later blocks in bind reset the visibility of views that earlier blocks already set, so
 * the order of those blocks decides what the card finally shows.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.StatCardBinding
import com.bumptech.glide.Glide
import com.dornerio.tbapp.R
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.android.ui.activities.courseVideo.CourseVideoActivity
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.selvoLia.TodayRenleRel

/**
 * The binding is kept so that bind can reach each view directly. It is the same binding whose root
 * the RecyclerView recycles.
 */
class LiveClassViewHolder(val binding: StatCardBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * with(itemView) supplies context, and item.run lets bare names such as moduleName, startTime
     * and subjectTag read from item. The thumbnail is loaded only when thumbnailUrl has at least
     * one character, and a null URL counts as length 0.
     */
    fun bind(item: TodayRenleRel) = with(itemView) {
        item.run {
            binding.title.text = moduleName

            if ((thumbnailUrl?.length ?: 0) > 0)
                Glide.with(context)
                    .load(item.thumbnailUrl)
                    .into(binding.icon)

            // The label branch goes by priority: liveNow first, then wasLive, then a future start
            // time. For example, an item with both liveNow and wasLive true gets "Live Now".
            if (item.liveNow) {
                binding.labelText.text = "Live Now"
                binding.labelText.setBackgroundColor(ContextCompat.getColor(context, ResourceR.color.red))
                binding.labelText.setTextColor(ContextCompat.getColor(context, ResourceR.color.white))
            } else if (item.wasLive) {
                // For a past lesson, this branch leaves the label text untouched, because the
                // wasLive-and-isLesson check further down hides the label.
                if (!item.isLesson) {
                    binding.labelText.visibility = View.VISIBLE
                    binding.labelText.text =
                        "Was live at ${DateUtils2.formatDayDateTime(item.startTime)}"
                    binding.labelText.setTextColor(ContextCompat.getColor(context, ResourceR.color.gray_600))
                    binding.labelText.background = ContextCompat.getDrawable(
                        context,
                        ResourceR.drawable.bg_grey_border_tag
                    )
                }
            } else {
                // If startTime is not a valid server date, the label keeps its previous text and
                // colours.
                val isValidDate = AppUtils.isValidServerDate(startTime)
                if (isValidDate) {
                    if (item.isResheduled) {
                        binding.labelText.text =
                            "Rescheduled to: ${AppUtils.formatShortDateTime(startTime)}"
                    } else {
                        binding.labelText.text =
                            "Live at ${DateUtils2.formatDayDateTime(startTime)}"
                    }
                    binding.labelText.setTextColor(ContextCompat.getColor(context, ResourceR.color.red))
                    binding.labelText.background =
                        ContextCompat.getDrawable(context, ResourceR.drawable.bg_red_border)
                    // Hiding valueText here does not last, because the reschedule check further
                    // down sets its final visibility.
                    binding.valueText.visibility = View.INVISIBLE
                    binding.labelText.visibility = View.VISIBLE
                }
            }

            // A lesson or live lesson with activities shows its count and hides the arrow. Any
            // other item shows the video thumbnail background and the play icon.
            if (item.isLesson || item.isLiveLesson) {
                if (item.activityCount > 0) {
                    var suffix: String

                    // An activityCount of 1 gives "1 Activity", and 3 gives "3 Activities".
                    if (item.activityCount == 1) {
                        suffix = "Activity"
                    } else {
                        suffix = "Activities"
                    }

                    binding.valueText.text =
                        "${item.activityCount} $suffix"

                    binding.icon.background =
                        ContextCompat.getDrawable(context, ResourceR.drawable.bg_lessons_thumbnail)
                    binding.arrowIcon.visibility = View.GONE
                    binding.valueText.visibility = View.VISIBLE
                } else {
                    binding.icon.background =
                        ContextCompat.getDrawable(context, ResourceR.drawable.bg_video_thumb)
                    binding.arrowIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            ResourceR.drawable.ic_video_play_button
                        )
                    )
                    binding.valueText.visibility = View.INVISIBLE
                    binding.arrowIcon.visibility = View.VISIBLE
                }
            } else {
                binding.icon.background =
                    ContextCompat.getDrawable(context, ResourceR.drawable.bg_video_thumb)
                binding.arrowIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        ResourceR.drawable.ic_video_play_button
                    )
                )

                binding.valueText.visibility = View.INVISIBLE
                binding.arrowIcon.visibility = View.VISIBLE
            }

            // This overrides the visibility set in the branches above. Only an item that is both
            // wasLive and isLesson hides the label, and every other case, including an invalid
            // start date, shows it.
            if (item.wasLive && item.isLesson) {
                binding.labelText.visibility = View.GONE
            } else {
                binding.labelText.visibility = View.VISIBLE
            }

            // With both values empty, the label is made invisible; otherwise it is shown.
            binding.subtitleText.visibility = View.VISIBLE
            // The subtitle depends on whether a subject tag is available and whether the
            // instructor is non-empty. For example, instructor "Sam" with a tag gives "By Sam | "
            // followed by the tag, and "Sam" without a tag gives "By Sam".
            if (item.isSubjectTagAvailable && TextUtils.isEmpty(item.instructor)) {
                binding.subtitleText.text = subjectTag
            } else if ((item.instructor?.length ?: 0) == 0 && !item.isSubjectTagAvailable) {
                binding.subtitleText.visibility = View.INVISIBLE
            } else if ((item.instructor?.length ?: 0) > 0 && !item.isSubjectTagAvailable) {
                binding.subtitleText.text = "By " + item.instructor
            } else if (item.isSubjectTagAvailable && (item.instructor?.length ?: 0) > 0) {
                binding.subtitleText.text = "By " + item.instructor + " | " + subjectTag
            }

            // valueText is hidden only for a rescheduled item that is neither live now nor was
            // live. Every other item shows it, which overrides the earlier INVISIBLE settings for
            // items with no activities.
            if (item.isResheduled && !item.liveNow && !item.wasLive) {
                binding.valueText.visibility = View.INVISIBLE
            } else {
                binding.valueText.visibility = View.VISIBLE
            }

            // The click is debounced, and it uses the same lesson test as the icon block to choose
            // the screen to open.
            binding.card.setOnDebouncedClickListener {
                if (item.isLesson || item.isLiveLesson) {
                    LessonsExploreActivity.launcher.startCourse(
                        context,
                        item.courseId,
                        item.moduleId
                    )
                } else {
                    // Arguments are passed by position, so their order must match
                    // startCourseVideo's parameter list.
                    CourseVideoActivity.navigator.startCourseVideo(
                        context,
                        item.courseId,
                        item.moduleId,
                        false,
                        null,
                        item.courseName,
                        item.sectionId,
                        item.courseName,
                        null
                    )
                }
            }
        }
    }

    companion object {
        /**
         * This layout id is the one inflated in create.
         */
        val TODAY_LIVE_CLASSES = R.layout.item_today_live_classes
        fun create(inflater: LayoutInflater, parent: ViewGroup): LiveClassViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view to its parent
            // itself.
            val binding = DataBindingUtil.inflate<StatCardBinding>(
                inflater,
                TODAY_LIVE_CLASSES, parent, false
            )
            return LiveClassViewHolder(binding)
        }
    }
}
