/*
 * Binds a course-category row with a logo, a title and a count subtitle, and handles taps on the
 * row's container. A tap opens the category content screen only when the category has both an id
 * and a title. It then sends two analytics events either way. The companion holds the inflate
 * factory, the layout id and the click handler, and the handler reaches back into the holder for
 * its binding and its private event builders.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.HostEndpoint
import app.analytics.events.SelectExploreActivityEvent
import app.analytics.events.UserClickEvent
import app.databinding2.CourseCategoryBaseBinding
import app.paging.loadImage
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.testbookSelect.courseCategory.CourseCategoryData
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.testbookSelect.views.activities.CourseCategoriesContentActivity

class CourseCategoryViewHolder(private val binding: CourseCategoryBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): CourseCategoryViewHolder {
            val binding: CourseCategoryBaseBinding = DataBindingUtil.inflate(inflater, layoutRes, viewGroup, false)
            return CourseCategoryViewHolder(binding)
        }

        /**
         * Navigation needs both tsgId and tsgTitle to be non-null, but the analytics below fire in
         * every case. When either field is null, Kotlin's toString() on null passes the literal
         * text "null" into the course event.
         */
        private fun onCourseClick(courseCategoryData: CourseCategoryData, viewHolder: CourseCategoryViewHolder, showCourses: Boolean, view: View) {
            val tsgId = courseCategoryData.tsgId
            if (tsgId != null) {
                val tsgTitle = courseCategoryData.tsgTitle
                if (tsgTitle != null) {
                    CourseCategoriesContentActivity.start(viewHolder.itemView.context, tsgId, tsgTitle, showCourses)
                }
            }

            AnalyticsRouter.trackEvent(
                UserClickEvent(
                    viewHolder.buildCourseEvent(
                        courseCategoryData.tsgId.toString(),
                        courseCategoryData.tsgTitle.toString(),
                        "SelectCourseGlobal",
                        courseCategoryData.tsgTitle.toString()
                    )
                ),
                viewHolder.itemView.context
            )

            // This event reads the title currently shown in titleText rather than the data. bind
            // only writes that text when tsgTitle is non-null.
            AnalyticsRouter.trackEvent(
                SelectExploreActivityEvent(
                    viewHolder.buildCategoryClickEvent(
                        viewHolder.binding.titleText.text.toString(),
                        "CategoryClicked"
                    )
                ),
                viewHolder.itemView.context
            )
        }

        val layoutRes = R.layout.item_select_course_categories
    }

    fun bind(courseCategoryData: CourseCategoryData, showCourses: Boolean) {
        // A null logo clears the old image, so a recycled holder does not show the previous
        // category's logo.
        val logo = courseCategoryData.logo
        if (logo != null) binding.courseLogoIv.loadImage(logo) else binding.courseLogoIv.setImageDrawable(null)
        // The listener is replaced on every bind, so a tap always uses the data from the latest
        // bind.
        binding.container.setOnClickListener {
            onCourseClick(courseCategoryData, this, showCourses, it)
        }

        // A null title leaves whatever text the view already holds.
        courseCategoryData.tsgTitle?.let { binding.titleText.text = it }
        courseCategoryData.count?.let {
            val courseCountText: String
            // A count above 1 picks the plural string and 0 or 1 picks the singular. For example,
            // a count of 3 on a skill course gives "3 " followed by programs_title, and a count of
            // 1 on a regular course gives "1 " followed by course.
            val lessonsCount = it.toInt()

            if (courseCategoryData.isSkillCourse) {
                courseCountText = if (lessonsCount > 1) {
                    itemView.context.getString(R.string.programs_title)
                } else {
                    itemView.context.getString(R.string.program_title)
                }
            } else {
                courseCountText = if (lessonsCount > 1) {
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.courses)
                } else {
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.course)
                }
            }

            binding.subtitleText.text = "" + lessonsCount + " " + courseCountText
        }
    }

    /**
     * The category name goes into the host field and the action label goes into the port field.
     */
    private fun buildCategoryClickEvent(
        categoryName: String,
        categoryClicked: String
    ): HostEndpoint {
        val event = HostEndpoint()
        event.host = categoryName
        event.port = categoryClicked
        return event
    }

    /**
     * In onCourseClick's call, with id 42, this sets chatId and messageBody to
     * "SelectCourseGlobal". It sets both messageType and messageId to "SelectCourseGlobal~42", and
     * senderName to the title.
     */
    private fun buildCourseEvent(
        chatId: String,
        messageType: String,
        messageId: String,
        senderName: String
    ): ChatMessageDetails {
        val event = ChatMessageDetails()
        event.chatId = "SelectCourseGlobal"
        event.messageType = "SelectCourseGlobal~$chatId"
        event.senderName = senderName
        event.messageBody = messageId
        event.messageId = "$messageId~$chatId"

        return event
    }
}
