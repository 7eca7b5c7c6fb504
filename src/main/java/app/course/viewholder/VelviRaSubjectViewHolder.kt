/*
 * Renders one subject row of a course: the name as subtitle and a title line that sums up the
 * nonzero content counts. Tapping the row posts a ViewClickedEvent and opens
 * SelectCourseCurriculumActivity with the coupon flag. It then records analytics: a BookNowEvent
 * on the EventBus when a coupon is available, otherwise a UserClickEvent built by
 * buildAnalyticsEvent and sent through AnalyticsRouter. The click listener captures the bound
 * subject, so each row must go through bind.
 */
package app.course.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.databinding2.ImageTextBinding
import analytics.skill.placement.BookNowEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.ViewClickedEvent
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.selectCourseCurriculum.activity.SelectCourseCurriculumActivity
import de.greenrobot.event.EventBus

class VelviRaSubjectViewHolder(private var context: Context, private val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(subjectFilter: SubjectFilter, couponAvailable: Boolean) {
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // subject's click target.
        setClickListener(subjectFilter, couponAvailable)
        binding.subtitle.text = subjectFilter.name
        bindCounts(subjectFilter)
    }

    companion object {
        private val LAYOUT = R.layout.course_selling_item_subject

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): VelviRaSubjectViewHolder {
            val binding = DataBindingUtil.inflate<ImageTextBinding>(inflater, getLayoutRes(), parent, false)
            return VelviRaSubjectViewHolder(context, binding)
        }

        fun getLayoutRes(): Int = LAYOUT
    }


    /**
     * This method is public, but bind already calls it. Calling it alone rewires the click without
     * refreshing the texts.
     */
    fun setClickListener(subjectFilter: SubjectFilter, couponAvailable: Boolean) {

        binding.root.setOnClickListener(View.OnClickListener { view ->
            EventBus.getDefault().post(ViewClickedEvent(subjectFilter))
            SelectCourseCurriculumActivity.startWithCoupon(
                context,
                subjectFilter.courseId,
                subjectFilter.position,
                subjectFilter.name,
                couponAvailable
            )
            // The activity starts in both cases; the coupon flag only picks which single analytics
            // path runs after it.
            if (couponAvailable)
                EventBus.getDefault()
                    .post(BookNowEvent(tag = "WhatWillYouLearnClicked"))
            else {
                AnalyticsRouter.trackEvent(
                    UserClickEvent(
                        buildAnalyticsEvent(
                            subjectFilter.courseId,
                            subjectFilter.name,
                            "SelectCourseInternal", subjectFilter.name
                        )
                    ),
                    itemView.context
                )
            }
        })
    }

    /**
     * Packs a click into the chat-message model: for course "42" and action
     * "SelectCourseInternal", messageType becomes "SelectVelviRa~42" and messageId
     * "SelectCourseInternal~42".
     */
    private fun buildAnalyticsEvent(
        courseId: String,
        subjectName: String,
        action: String,
        senderName: String
    ): ChatMessageDetails {
        val chatMessageDetails = ChatMessageDetails()
        chatMessageDetails.chatId = "SelectVelviRa"
        chatMessageDetails.messageType = "SelectVelviRa~" + courseId
        chatMessageDetails.senderName = senderName
        chatMessageDetails.messageBody = action
        chatMessageDetails.messageId = action + "~" + courseId
        return chatMessageDetails
    }

    private fun bindCounts(filter: SubjectFilter) {
        val bulletPointCounts: ArrayList<String> = ArrayList()
        // A null count object or a null field counts as 0, and zeros are left out of the summary.
        // The Practice count feeds the practice-modules plural.
        val video = filter.count?.Video ?: 0
        val materials = filter.count?.Practice ?: 0
        val liveClass = filter.count?.LiveClass ?: 0
        val notes = filter.count?.Notes ?: 0
        if (video != 0)
            // Videos use a fixed word after the number, so unlike the others they do not change
            // between singular and plural. The getQuantityString calls pass the count twice: once
            // to pick the plural form and once to fill its placeholder.
            bulletPointCounts.add("$video ${itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.videos)}")
        if (liveClass != 0)
            bulletPointCounts.add(
                context.resources.getQuantityString(
                    com.dornerio.tbapp.resource_module.R.plurals.x_live_classes,
                    liveClass,
                    liveClass
                )
            )

        if (materials != 0)
            bulletPointCounts.add(
                context.resources.getQuantityString(
                    com.dornerio.tbapp.resource_module.R.plurals.x_practice_modules,
                    materials,
                    materials
                )
            )
        if (notes != 0)
            bulletPointCounts.add(
                context.resources.getQuantityString(
                    com.dornerio.tbapp.resource_module.R.plurals.x_notes,
                    notes,
                    notes
                )
            )

        // The order is always videos, live classes, practice, notes. For example, Video 12,
        // LiveClass 0, Practice 3 and Notes 1 give the videos, practice and notes phrases joined
        // by " . ". All zeros leave the title empty.
        val title = bulletPointCounts.joinToString(" . ")
        binding.title.text = title

    }
}
