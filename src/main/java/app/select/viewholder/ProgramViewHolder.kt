/*
 * Fills a program card with its image, title, up to three feature rows, skill level, duration and
 * an optional salary footer; a tap logs the click and opens the course screen. The Factory
 * inflates item_suggested_program and passes fromScreen into the holder. bind loads the image and
 * title, then the features, then the details. It then attaches a listener that tracks a
 * UserClickEvent, posts two EventBus events, and launches VelviRaActivity with the program id and
 * the isSkilledCourse flag.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.databinding2.BaseCourseCardsBinding
import de.greenrobot.event.EventBus
import app.paging.load
import app.analytics.SkillExploreActivityAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.velviRa.SelectExploreEvent
import com.dornerio.tbapp.models.coursesCategory.Program
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.ProgramFeature
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.VelviRaActivity

class ProgramViewHolder(
    private val binding: BaseCourseCardsBinding,
    private val fromScreen: String
) :
    RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        private val LAYOUT_RES = R.layout.item_suggested_program

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup, fromScreen: String): ProgramViewHolder {
            val binding = DataBindingUtil.inflate<BaseCourseCardsBinding>(inflater, getLayoutRes(), viewGroup, false)
            return ProgramViewHolder(binding, fromScreen)
        }

        fun getLayoutRes() = LAYOUT_RES
    }

    fun bind(program: Program, isSkilledCourse: Boolean) {
        program.classInfo.run {
            // A null velviRaImage becomes an empty string, so load always receives a non-null
            // value.
            binding.arrowImage.load(velviRaImage ?: "")
        }
        binding.arrowText.text = program.titles

        // Features are bound only when the list is non-null.
        program.classInfo.programFeatures?.let(::bindFeatures)

        bindProgramDetails(program)

        // Click listener
        binding.root.setOnClickListener {
            // Tracking runs before navigation. It sends the UserClickEvent and the
            // SelectExploreEvent inside trackCourseClick first, then the skill event below.
            trackCourseClick(program)
            // This event is posted on every click, whether the course is skilled or not, always
            // with the clickText SkillCourseClicked.
            EventBus.getDefault().post(SkillExploreActivityAttributes(clickText = "SkillCourseClicked"))

            // program._id is the course id that the screen opens, and fromScreen comes from the
            // Factory argument.
            VelviRaActivity.launchWithCourse(binding.root.context, program._id, isSkilledCourse = isSkilledCourse, fromScreen = fromScreen)
        }
    }

    private fun bindProgramDetails(program: Program) {
        with(binding) {
            // A null at any step of the skillInfo chain gives an empty url, passed together with
            // ic_program_level as the default drawable.
            infoIcon.load(
                imageUrl = program.classInfo.skillInfo?.skillLevel?.image?.bannerApp ?: "",
                defaultDrawable = com.dornerio.tbapp.resource_module.R.drawable.ic_program_level
            )
            infoText.text = program.classInfo.skillInfo?.skillLevel?.text ?: ""
            detailsText.text =
                program.classProperties.classType.getTotalProgramDuration(binding.root.context)
        }
        // INVISIBLE keeps the footer's space, unlike GONE, so cards with and without a salary keep
        // the same layout. The ?. calls allow the binding to lack these views.
        if (program.classInfo.expectedSalary.isNullOrEmpty()) {
            binding.footerLayout?.visibility = View.INVISIBLE
            binding.dividerBottom?.visibility = View.INVISIBLE
        } else {
            binding.footerLayout?.visibility = View.VISIBLE
            binding.dividerBottom?.visibility = View.VISIBLE
            // The ?: fallback never applies here, because this branch runs only for a non-empty
            // value.
            binding.footerText.text = program.classInfo.expectedSalary ?: ""
        }
    }

    /**
     * Index 0 fills the title row, 1 the badge row and 2 the thumbnail row. Items past the third
     * are ignored, and a two-item list leaves the thumbnail row untouched. Each row's image falls
     * back to ic_check_marked.
     */
    private fun bindFeatures(list: ArrayList<ProgramFeature>) {
        list.forEachIndexed { index, programFeature ->
            when(index) {
                0 -> {
                    UniqueFeatureHeadingViewHolder.run {
                        binding.titleText.text = programFeature.text
                        binding.iconImage?.load(
                            programFeature.image?.bannerApp
                                ?: "", defaultDrawable = com.dornerio.tbapp.resource_module.R.drawable.ic_check_marked
                        )
                        binding.iconImage?.isVisible = true
                        binding.titleText.isVisible = true
                    }
                }
                1 -> {
                    binding.badgeText.text = programFeature.text
                    binding.badgeImage?.load(
                        programFeature.image?.bannerApp
                            ?: "", defaultDrawable = com.dornerio.tbapp.resource_module.R.drawable.ic_check_marked
                    )
                    binding.badgeImage?.isVisible = true
                    binding.badgeText.isVisible = true
                }
                2 -> {
                    binding.thumbnailText.text = programFeature.text
                    binding.thumbnailImage?.load(
                        programFeature.image?.bannerApp
                            ?: "", defaultDrawable = com.dornerio.tbapp.resource_module.R.drawable.ic_check_marked
                    )
                    binding.thumbnailImage?.isVisible = true
                    binding.thumbnailText.isVisible = true
                }
            }
        }
    }


    /**
     * Fields are filled crosswise: senderName gets messageBody and messageBody gets chatId; title
     * is not used. For id "42" and chatId "SelectVelviRa", messageId is
     * "SelectVelviRa~42".
     */
    private fun buildTrackingEvent(
        id: String,
        title: String,
        chatId: String,
        messageBody: String
    ): ChatMessageDetails {
        val messageDetails = ChatMessageDetails()
        // The chatId field is always SelectCourseGlobal, whatever chatId argument is passed.
        // messageType ties that value to the id, so id 42 gives SelectCourseGlobal~42.
        messageDetails.chatId = "SelectCourseGlobal"
        messageDetails.messageType = "SelectCourseGlobal~$id"
        messageDetails.senderName = messageBody
        messageDetails.messageBody = chatId
        messageDetails.messageId = "$chatId~$id"
        return messageDetails
    }

    /**
     * The title is passed both as title and as messageBody. Through the mapping in
     * buildTrackingEvent, senderName therefore ends up as the title and messageBody as
     * SelectVelviRa.
     */
    private fun trackCourseClick(program: Program) {
        AnalyticsRouter.trackEvent(
            UserClickEvent(
                buildTrackingEvent(
                    program._id,
                    program.titles,
                    "SelectVelviRa",
                    program.titles
                )
            ), itemView.context
        )
        // Besides the AnalyticsRouter event, the click is posted on the default EventBus with the
        // UpcomingLiveCoaching label and the program title.
        EventBus.getDefault().post(SelectExploreEvent("UpcomingLiveCoaching", program.titles))

    }
}
