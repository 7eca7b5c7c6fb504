/*
 * Renders a suggested course card and routes taps on it to the course page. bindSuggestedCourse
 * clears the three count fields, then fills them through the private bind*Count helpers. It then
 * picks a layout by isSkillCourse: skill courses hide the counts and show their first feature,
 * while other courses show all count fields. The click handler reports analytics, posts a
 * SelectExploreEvent on the default EventBus, then launches VelviRaActivity with the course id,
 * the isSkilledCourse flag and the fromScreen given at creation.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.analytics.events4.SkillExploreActivityEvent
import app.analytics.SkillExploreActivityAttributes
import app.databinding2.MaterialCardBaseBinding
import de.greenrobot.event.EventBus
import app.paging.loadImage
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.libs.PackageUtils
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.VelviRaActivity

class SuggestedCourseViewHolder(
    private val binding: MaterialCardBaseBinding,
    private val fm: FragmentManager,
    private val fromScreen: String
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId: Int get() = R.layout.item_suggested_course

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager,
            fromScreen: String
        ): SuggestedCourseViewHolder {
            val binding = DataBindingUtil.inflate<MaterialCardBaseBinding>(
                inflater, layoutId, viewGroup, false
            )

            return SuggestedCourseViewHolder(binding, fragmentManager, fromScreen)
        }
    }

    /**
     * isSkilledCourse is only forwarded to the launched activity; the card's own layout is chosen
     * by course.isSkillCourse instead.
     */
    fun bindSuggestedCourse(course: Course, isSkilledCourse: Boolean = false) {

        binding.titleText.text = course.titles

        // Label text
        binding.headerText.text = course.labelData?.label

        // Course image
        course.courseLogo?.let {
            binding.iconView.loadImage(it)
        }
        // Course label background
        course.labelData?.background?.let {
            // The label background is converted with toInt() and used as a drawable resource id.
            binding.headerText.setBackgroundResource(it.toInt())
        }

        // Clearing first keeps text from a previously bound course out of a recycled view, since
        // each count helper writes only when its count is non-zero.
        binding.priceText.text = ""
        binding.totalText.text = ""
        binding.discountText.text = ""
        bindNotesCount(course.notesCount)
        bindQuestionsCount(course.questionsCount)
        // Live classes and videos share priceText, and videos are bound last, so a course with 5
        // live classes and 3 videos shows "3+ " plus the videos string.
        bindLiveClassCount(course.liveClassCount)
        if (course.videosCount != 0) {
            bindVideosCount(course.videosCount)
        }

        if (course.isSkillCourse) {
            binding.priceText.visibility = View.GONE
            binding.totalText.visibility = View.GONE
            binding.discountText.visibility = View.GONE
            // subtitleText is nullable on the binding, so these calls are skipped when the
            // inflated layout has no such view.
            binding.subtitleText?.visibility = View.VISIBLE
            course.features?.let {
                if (it.size >= 1) {
                    binding.subtitleText?.text = it[0]
                    binding.subtitleText?.visibility = View.VISIBLE
                } else {
                    // An empty features list hides the subtitle but keeps its space, because
                    // INVISIBLE is used rather than GONE.
                    binding.subtitleText?.visibility = View.INVISIBLE
                }
            }
        } else {
            // For other courses, a zero or null count leaves its field visible with empty text.
            binding.priceText.visibility = View.VISIBLE
            binding.totalText.visibility = View.VISIBLE
            binding.discountText.visibility = View.VISIBLE
            binding.subtitleText?.visibility = View.VISIBLE
        }

        // The listener is replaced on each bind, so it always acts on the course bound last.
        binding.root.setOnClickListener {
            // The application's package name decides whether the extra skill explore event is
            // sent.
            val isCalveDex = PackageUtils.isCalveDexPackage(
                itemView.context.applicationContext.getPackageName()
            )
            // Mini course clicks are only reported from the Skill Academy app
            if (isCalveDex) {
                val event = SkillExploreActivityAttributes()
                event.clickText = "AllMiniCourseClicked"
                event.category = "MiniCourses"
                event.screen = "MiniCourses"
                AnalyticsRouter.trackEvent(SkillExploreActivityEvent(event), itemView.context)
            }

            // Sent for every click; the ids embed the course id after a tilde, so course _id abc
            // gives messageType SelectCourseGlobal~abc and messageId SelectVelviRa~abc.
            AnalyticsRouter.trackEvent(UserClickEvent(
                ChatMessageDetails().apply {
                    this.chatId = "SelectCourseGlobal"
                    this.messageType = "SelectCourseGlobal" + "~" + course._id
                    senderName = course.titles
                    messageBody = "SelectVelviRa"
                    messageId = "SelectVelviRa" + "~" + course._id
                }), itemView.context)
            EventBus.getDefault().post(
                SelectExploreEvent(
                    "UpcomingLiveCoaching",
                    course.titles
                )
            )
            // The launch comes last, after both analytics events and the EventBus post have been
            // issued.
            VelviRaActivity.launchWithCourse(
                binding.root.context,
                course._id,
                isSkilledCourse = isSkilledCourse,
                fromScreen = fromScreen
            )
        }
    }

    /**
     * Each count helper writes "<count>+ " followed by a localized label and makes the field
     * visible; for example, 12 live classes give "12+ " plus the live_class string, while a null
     * or zero count leaves the cleared field untouched.
     */
    private fun bindLiveClassCount(liveClassCount: Int?) {
        if (liveClassCount != null) {
            if (liveClassCount != 0) {
                binding.priceText.text =
                    liveClassCount.toString()
                        .plus("+").plus(" ")
                        .plus(binding.root.context.getString(com.dornerio.tbapp.resource_module.R.string.live_class))
                binding.priceText.visibility = View.VISIBLE
            }
        }
    }

    private fun bindNotesCount(notesCount: Int?) {
        if (notesCount != null) {
            if (notesCount != 0) {
                binding.discountText.text =
                    notesCount.toString()
                        .plus("+").plus(" ")
                        .plus(binding.root.context.getString(com.dornerio.tbapp.resource_module.R.string.pdf_notes))
                binding.discountText.visibility = View.VISIBLE
            }
        }
    }

    private fun bindQuestionsCount(titleCount: Int?) {
        if (titleCount != null) {
            if (titleCount != 0) {
                binding.totalText.text =
                    titleCount.toString()
                        .plus("+").plus(" ")
                        .plus(binding.root.context.getString(com.dornerio.tbapp.resource_module.R.string.qs))
                binding.totalText.visibility = View.VISIBLE
            }
        }
    }

    private fun bindVideosCount(videoCount: Int?) {
        if (videoCount != null) {
            if (videoCount != 0) {
                binding.priceText.text =
                    videoCount.toString()
                        .plus("+").plus(" ")
                        .plus(binding.root.context.getString(com.dornerio.tbapp.resource_module.R.string.videos))
                binding.priceText.visibility = View.VISIBLE
            }
        }
    }
}
