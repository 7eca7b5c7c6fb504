/*
 * Fills a popular-course card from a Course and handles taps on it. bind first sets the click
 * listener, then the title, the batch start text and three count labels, and last the colours,
 * faculty image and logo. Each optional view is hidden when its value is missing or zero, so a
 * recycled card keeps nothing from an earlier course. A tap sends a product click event and a user
 * click event, posts a SelectExploreEvent on the default EventBus, and then opens VelviRaActivity
 * with the course id. The fromScreen passed to create goes both into the product event and into
 * that launch.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.PlanState
import app.analytics.events.ProductClickedEvent
import app.analytics.events.UserClickEvent
import app.databinding2.BaseCourseInfoBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ThemeColorHelper
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.select.velviRa.VelviRaActivity
import de.greenrobot.event.EventBus

class PopularCourseCardViewHolder constructor(
    private val binding: BaseCourseInfoBinding,
    private val fromScreen: String,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_ID = com.dornerio.tbapp.select.R.layout.item_popular_courses_card

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fromScreen: String
        ): PopularCourseCardViewHolder {
            val binding = DataBindingUtil.inflate<BaseCourseInfoBinding>(
                inflater,
                getLayoutId(),
                viewGroup,
                false
            )
            return PopularCourseCardViewHolder(binding, fromScreen)
        }

        fun getLayoutId(): Int = LAYOUT_ID
    }

    fun bind(course: Course) {

        bindClickListener(course)

        binding.titleText.text = course.titles
        // orEmpty turns a null startsInDays into an empty string, so one emptiness check covers
        // both missing and blank values.
        val daysToBatchStart = course.classProperties.classType.startsInDays.orEmpty()
        if (daysToBatchStart.isNotEmpty()) {
            binding.actionText.visibility = View.VISIBLE

            val startDays = daysToBatchStart.toInt()
            // Zero uses the fixed "starts today" string. Any other count goes through the plural
            // resource, with the count as both the quantity and the format argument. For example,
            // "3" selects the plural form for 3 and fills it with 3.
            val text = when (startDays) {
                0 -> binding.root.context.getString(R.string.starts_today)
                else -> binding.root.context.resources.getQuantityString(
                    R.plurals.starts_in_x_days,
                    startDays,
                    startDays
                )
            }
            binding.actionText.text = text
        } else {
            binding.actionText.visibility = View.GONE
        }


        // The count is converted with toInt. The label is the number, a plus sign and the
        // localised notes word, so 120 becomes "120+ " followed by that string.
        val notesCount: Int? = course.notesCount?.toInt()
        // Zero or missing counts hide the view, so a recycled holder does not keep a previous
        // course's text.
        if (notesCount != null && notesCount != 0) {
            binding.valueText.text =
                "$notesCount+ ${binding.root.context.getString(R.string.notes)}"
            binding.valueText.visibility = View.VISIBLE
        } else {
            binding.valueText.visibility = View.GONE
        }

        // Questions follow the same rule into subtitleText: a null or zero count hides the view,
        // and 25 shows "25+ " followed by the questions string.
        val questionsCount: Int? = course.questionsCount?.toInt()
        if (questionsCount != null && questionsCount != 0) {
            binding.subtitleText.text =
                "$questionsCount+ ${binding.root.context.getString(R.string.questions)}"
            binding.subtitleText.visibility = View.VISIBLE
        } else {
            binding.subtitleText.visibility = View.GONE
        }

        // The live class count uses the same pattern and writes into labelText.
        val renleRelCount: Int? = course.liveClassCount?.toInt()
        if (renleRelCount != null && renleRelCount != 0) {
            binding.labelText.text =
                "$renleRelCount+ ${binding.root.context.getString(R.string.live_class)}"
            binding.labelText.visibility = View.VISIBLE
        } else {
            binding.labelText.visibility = View.GONE
        }

        // Each of these sets its view on every bind, whatever the course holds, so no colour,
        // image or logo carries over from a recycled card.
        applyColorTheme(course)
        loadFacultyImage(course)
        setSkillLogo(course)

    }

    private fun bindClickListener(course: Course) = with(binding.root) {
        setOnClickListener {
            onCardClick(course)
        }
    }

    /**
     * Both analytics events and the EventBus post go out before VelviRaActivity is launched. A
     * card tap always passes isDeeplink as false.
     */
    private fun onCardClick(course: Course) = with(course) {

        trackCourseClick(course)
        trackExploreEvent(course)


        VelviRaActivity.launchWithCourse(
            context = binding.root.context,
            _courseId = _id,
            isDeeplink = false,
            fromScreen = fromScreen
        )
    }

    /**
     * isSkillCourse picks one of two drawables. Both branches set the icon, so a recycled card
     * never keeps the other logo.
     */
    private fun setSkillLogo(course: Course) {
        if (course.isSkillCourse) {
            binding.actionIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_skill_logo_for_dark
                )
            )
        } else {
            binding.actionIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_tb_select_title_for_dark
                )
            )
        }
    }

    private fun loadFacultyImage(course: Course) {
        // With no faculty image the view is cleared, so a recycled card does not show the last
        // course's image.
        if (course.classInfo.facultiesImage == null) binding.iconImage.setImageDrawable(null)
        // A present URL goes through ensureHttpsUrl before loadCircularImage draws it into
        // iconImage.
        course.classInfo.facultiesImage?.let {
            UiUtils.loadCircularImage(
                binding.root.context,
                UiUtils.ensureHttpsUrl(it),
                binding.iconImage
            )
        }
    }

    /**
     * adapterPosition records where the card sat in its list at the moment of the tap. The current
     * and old cost go into score and rank, and fromScreen goes into note.
     */
    private fun trackCourseClick(course: Course) {
        val planState = PlanState().apply {
            hint = course.titles
            source = course._id
            medium = "SelectCourse"
            sessionCount = adapterPosition
            score = course.cost
            rank = course.oldCost
            note = fromScreen
            campaign = "SelectCourses"
        }

        AnalyticsRouter.trackEvent(
            ProductClickedEvent(
                productClickedEventAttributes = planState
            ),
            itemView.context
        )

    }

    /**
     * These details match the ones in ClassNameViewHolder but are keyed on the course id and
     * title. The EventBus post carries the fixed source "PopularLiveCoaching" and the course
     * title.
     */
    private fun trackExploreEvent(course: Course) {
        val details = ChatMessageDetails().apply {
            this.chatId = "SelectCourseGlobal"
            this.messageType = "SelectCourseGlobal~${course._id}"
            this.senderName = course.titles
            this.messageBody = "SelectCourseInternal"
            this.messageId = "SelectCourseInternal~${course._id}"
        }
        AnalyticsRouter.trackEvent(
            UserClickEvent(clickSourceDetails = details),
            itemView.context
        )
        EventBus.getDefault()
            .post(SelectExploreEvent("PopularLiveCoaching", course.titles))
    }

    /**
     * getColorShade derives a second shade from the course colour. applyCircleColors then applies
     * both colours to the three listed view ids inside contentLayout.
     */
    fun applyColorTheme(course: Course) {
        val color = course.classProperties.color
        val colorLight = ThemeColorHelper.getColorShade(color)

        val items = intArrayOf(
            R.id.small_circle_item,
            R.id.big_circle_item,
            R.id.card_bg_item,
        )

        ThemeColorHelper.applyCircleColors(
            binding.root.context,
            binding.contentLayout,
            color,
            colorLight,
            items
        )
    }
}
