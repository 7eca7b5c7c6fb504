/*
 * Binds a promotional course card from the Course inside a ScholarshipPopularCourse: title, a
 * starts-in label, up to three count badges, theme colors and a circular faculty image. Tapping
 * the card records two analytics events and then starts the VelviRa flow for that course, passing
 * the fromScreen value given at creation. The visibility of the starts-in label and each count
 * badge is reset on every bind, so a recycled holder does not keep them from a previous course.
 */
package app.scholarship.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.PlanState
import com.dornerio.tbapp.analytics.AnalyticsRouter
import app.analytics.events.ProductClickedEvent
import app.analytics.events.UserClickEvent
import com.dornerio.tbapp.base.utils.ThemeColorHelper
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.course.allCourses.ScholarshipPopularCourse
import com.dornerio.tbapp.models.velviRa.VelviRaStartParams
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.resource_module.R.id as Ids
import com.dornerio.tbapp.resource_module.R.string as Strings
import com.dornerio.tbapp.resource_module.R.plurals as Plurals
import com.dornerio.tbapp.scholarship_module.R
import kotlin.Pair
import scholarship.databinding.PopularCourseBinding
import scholarship.detail.VelviRaLauncher

class PopularCourseViewHolder(private val binding: PopularCourseBinding, private val fromScreen: String) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Layout inflated by create; public so callers can refer to the same layout id.
         */
        val layoutId = R.layout.scholarship_course_promotion_card

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, fromScreen: String): PopularCourseViewHolder {
            val binding = DataBindingUtil.inflate<PopularCourseBinding>(inflater, layoutId, viewGroup, false)
            return PopularCourseViewHolder(binding, fromScreen)
        }
    }

    /**
     * The listener captures this course, so it is reattached on every bind to follow the holder's
     * current item.
     */
    private fun bindClickListener(course: Course) {
        binding.popularCoursesCl.setOnClickListener { onCardClick(this, course, it) }
    }

    /**
     * Both analytics events are sent before the launch; the start parameters carry the course id
     * and this holder's fromScreen.
     */
    private fun onCardClick(holder: PopularCourseViewHolder, course: Course, it: View) {
        holder.trackSelectCourseEvent(course)
        holder.trackSelectCourseGlobalEvent(course)

        val params = VelviRaStartParams(
            course._id,
            false,
            fromScreen = fromScreen
        )

        VelviRaLauncher.launch(Pair(binding.root.context, params))

    }

    /**
     * Skips loading when the course has no faculty image; otherwise the URL goes through
     * ensureHttpsUrl before being drawn as a circle into facultiesIv.
     */
    private fun loadFacultiesImage(course: Course) {
        course.classInfo.facultiesImage?.let {

            UiUtils.ensureHttpsUrl(it)
                .let { url ->
                    UiUtils.loadCircularImage(binding.root.context, url, binding.facultiesIv)
                }
        }
    }

    //analytics
    private fun trackSelectCourseEvent(course: Course) {

        // Builds the product-click payload by reusing PlanState fields for the course title, id,
        // prices and screen, plus the holder's adapter position in sessionCount.
        val planState = PlanState()
        planState.hint = course.titles
        planState.source = course._id
        planState.medium = "SelectCourse"
        planState.sessionCount = this@PopularCourseViewHolder.adapterPosition
        planState.score = course.cost
        planState.rank = course.oldCost
        planState.note = course.screen
        planState.campaign = "SelectCourses"

        AnalyticsRouter.trackEvent(ProductClickedEvent(planState), itemView.context)
    }

    //analytics global
    private fun trackSelectCourseGlobalEvent(course: Course) {

        // Both messageType and messageId append the course id after a tilde, so an id abc gives
        // SelectCourseGlobal~abc and SelectCourseInternal~abc.
        val chatDetails = ChatMessageDetails()
        chatDetails.chatId = "SelectCourseGlobal"
        chatDetails.messageType = "SelectCourseGlobal~" + course._id
        chatDetails.senderName = course.titles
        chatDetails.messageBody = "SelectCourseInternal"
        chatDetails.messageId = "SelectCourseInternal~" + course._id

        AnalyticsRouter.trackEvent(UserClickEvent(chatDetails), itemView.context)
    }

    fun bind(scholarshipPopularCourse: ScholarshipPopularCourse) {
        val course = scholarshipPopularCourse.classes
        bindClickListener(course)

        binding.courseTitleTv.text = course.titles

        course.classProperties.classType.startsInDays.let {

            // A null or empty value becomes the empty string, which hides the label.
            val startsIn = it.takeIf { start -> start.isNullOrEmpty().not() } ?: ""

            if (startsIn.isNotEmpty()) {
                binding.startsInTv.visibility = View.VISIBLE

                // The string must hold a decimal integer, as toInt throws NumberFormatException
                // otherwise. For example, 0 shows the starts_today text, and 3 picks the plural
                // form for quantity 3 and formats 3 into it.
                val startsInText = startsIn.toInt().let { startsInDays ->
                    if (startsInDays == 0)
                        binding.root.context.getString(Strings.starts_today)
                    else
                        binding.root.context.resources
                            .getQuantityString(
                                Plurals.starts_in_x_days,
                                startsInDays,
                                startsInDays
                            )
                }
                binding.startsInTv.text = startsInText

            } else {
                binding.startsInTv.visibility = View.GONE
            }
        }

        // Counts are shown only when non-zero. For example, 120 renders as "120+ " followed by the
        // notes string. Each view is hidden first and shown only when its count is non-zero.
        binding.notesCountTv.visibility = View.GONE
        course.notesCount?.let {

            if (it.toInt() != 0) {
                binding.notesCountTv.text = "${it.toInt()}+ ${binding.root.context.getString(Strings.notes)}"
                binding.notesCountTv.visibility = View.VISIBLE
            }
        }

        binding.lessonsCountTv.visibility = View.GONE
        course.questionsCount?.let {
            if (it.toInt() != 0) {
                binding.lessonsCountTv.text = "${it.toInt()}+ ${binding.root.context.getString(Strings.questions)}"
                binding.lessonsCountTv.visibility = View.VISIBLE
            }
        }

        binding.liveClassCountTv.visibility = View.GONE
        course.liveClassCount?.let {
            if (it.toInt() != 0) {
                binding.liveClassCountTv.text = "${it.toInt()}+ ${binding.root.context.getString(Strings.live_class)}"
                binding.liveClassCountTv.visibility = View.VISIBLE
            }
        }

        applyCardColors(course)
        loadFacultiesImage(course)
    }

    /**
     * Takes the course's color as primary, derives a secondary one from it with ThemeColorHelper
     * and applies both to the card root together with the two circle ids and the card background
     * id.
     */
    fun applyCardColors(course: Course) {
        val primaryColor = course.classProperties.color
        val secondaryColor = ThemeColorHelper.contrastColorFor(primaryColor)

        val circleIds = intArrayOf(
            Ids.small_circle_item,
            Ids.big_circle_item,
            Ids.card_bg_item
        )

        ThemeColorHelper.applyColors(
            binding.root.context,
            binding.popularCoursesCl,
            primaryColor,
            secondaryColor,
            circleIds
        )
    }
}
