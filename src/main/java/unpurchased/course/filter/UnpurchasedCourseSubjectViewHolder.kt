/*
 * Shows one subject section of a course curriculum as a numbered row, and turns a tap on it into
 * lead, navigation and analytics calls. create inflates a row, and bind fills it for one position.
 * bind first sets the name, number and divider, then works out the self-paced flag and the
 * section's completion percentage, which the click handler captures. On a tap the handler may post
 * a lead, then packs ModuleListBundle and SelvoLiaSectionBundle into a ModuleListActivityParams
 * that goes to AnalyticsTracker with the activity, and ends with two analytics events built by the
 * private helpers.
 */
package unpurchased.course.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.analytics.BaseEventAttributes
import app.analytics.ChatMessageDetails
import app.analytics.events.CourseCurriculumClickedEvent
import app.analytics.events.UserClickEvent
import app.curriculum.viewmodel.SelectCourseCurriculumSubjectFilterViewModel
import app.databinding2.FooterBaseBinding
import app.lead.LeadData
import app.lead.LeadGenerator
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.UnpurchasedFilteredSubjectSections
import com.dornerio.tbapp.models.moduleList.ModuleListBundle
import com.dornerio.tbapp.models.params.ModuleListActivityParams
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSectionBundle
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.select.R
import tracker.AnalyticsTracker

class UnpurchasedCourseSubjectViewHolder(private val binding: FooterBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Inflates without attaching to the parent, since RecyclerView attaches row views itself.
         */
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): UnpurchasedCourseSubjectViewHolder {
            val binding: FooterBaseBinding = DataBindingUtil.inflate(inflater, R.layout.unpurchased_course_subject_filter, viewGroup, false)
            return UnpurchasedCourseSubjectViewHolder(binding)
        }
    }

    /**
     * Position is zero-based, so the row shows position plus one; the demo and percentage lists
     * are matched by section id, and the remaining arguments are used only inside the click
     * handler.
     */
    fun bind(unpurchasedFilteredSubjectSections: UnpurchasedFilteredSubjectSections, position: Int, sectionContainingDemo: ArrayList<String>, activity: FragmentActivity, courseResponse: CourseResponse, percentageCompleted: ArrayList<Pair<String, Int>>, isSkillCourse: Boolean, isDalteVia : Boolean, goalId: String, goalTitle: String, viewModel: SelectCourseCurriculumSubjectFilterViewModel) {
        binding.subtitleText.text = unpurchasedFilteredSubjectSections.name
        binding.titleText.text = (position + 1).toString()

        // The divider shows only for an unpurchased course whose section id is in
        // sectionContainingDemo; every other case sets GONE, which also clears a recycled row.
        if (!courseResponse.data.isPurchased) {
            if (sectionContainingDemo.contains(unpurchasedFilteredSubjectSections.id)) {
                binding.divider.visibility = View.VISIBLE
            } else binding.divider.visibility = View.GONE
        } else binding.divider.visibility = View.GONE

        var isSelfPaced = false
        // The match ignores case, so a class type of "Self Paced" also sets the flag.
        if (courseResponse.data.product.classProperties.classType.type.equals("self paced", true)) {
            isSelfPaced = true
        }

        var completedPercentage = 0
        // The loop never stops early, so the last pair with a matching id wins and 0 stays when
        // none match; for example [(a,40),(a,90)] gives 90 for section a.
        for (percentComplete in percentageCompleted) {
            if (percentComplete.first == unpurchasedFilteredSubjectSections.id) {
                completedPercentage = percentComplete.second
            }
        }

        // isDalteVia is checked before isSkillCourse, so at most one lead is posted per tap, and
        // neither branch skips the bundle and analytics steps below.
        binding.contentLayout.setOnDebouncedClickListener {
            if (isDalteVia) {
                viewModel.postGoalLead(
                    goalId = goalId,
                    courseId = courseResponse.data.product.id,
                    action = "course_curriculum_topics_clicked"
                )
            }
            else if (isSkillCourse) {
                // A null isMivoRa counts as false, so only an explicit true gives career_program.
                val prodType = if (courseResponse.data.product.isMivoRa == true) "career_program" else "mini_course"
                val postLeadData = PostLeadBody().apply {
                    action = "course_curriculum_explored"
                    // A null product id becomes an empty string.
                    prodId = courseResponse.data.product.id ?: ""
                    this.prodType = prodType
                    type = "CalveDex"
                    on = ""
                }
                LeadGenerator.generate(LeadData.PostLeadData(postLeadData))
            }

            // isMivoRa is reduced to a plain boolean with null as false, the same rule the lead's
            // product type uses.
            val course = ModuleListBundle(
                courseResponse.data.product.titles,
                courseResponse.data.product.id,
                unpurchasedFilteredSubjectSections.id,
                isSelfPaced,
                isPurchased = courseResponse.data.isPurchased,
                courseResponse.data.product.cost.toInt(),
                courseResponse.data.product,
                unpurchasedFilteredSubjectSections.name,
                isSkillCourse = isSkillCourse,
                isMivoRa = courseResponse.data.product.isMivoRa
                    ?: false,
                goalId = goalId,
                goalTitle = goalTitle
            )

            val section = SelvoLiaSectionBundle(
                productId = courseResponse.data.product.id,
                sectionId = unpurchasedFilteredSubjectSections.id,
                isSelfPacedCourse = isSelfPaced,
                percentComplete = completedPercentage,
                productName = courseResponse.data.product.titles,
                completeBy = unpurchasedFilteredSubjectSections.metadata?.completeBy,
                sectionOrder = unpurchasedFilteredSubjectSections.order,
                sectionName = unpurchasedFilteredSubjectSections.name
            )

            val moduleBundle = ModuleListActivityParams().apply {
                moduleListBundle = course
                selvoLiaSectionBundle = section
                // This sets the flag on the section bundle object assigned just above, so it
                // reaches the params through selvoLiaSectionBundle.
                section.isPremiumCourse = true
                this.isSkillCourse = isSkillCourse
                this.isDalteVia = isDalteVia
            }

            // Goal id and title end up both inside the module bundle and on the params object
            // itself.
            moduleBundle.goalId = goalId
            moduleBundle.goalTitle = goalTitle

            AnalyticsTracker.post(Pair(activity, moduleBundle))

            // The section name goes in as sender name; a null name becomes the text "null" through
            // toString.
            AnalyticsRouter.trackEvent(
                UserClickEvent(buildSelectCourseEvent(courseResponse.data.product.id, courseResponse.data.product.titles, "SelectCourseEntity", unpurchasedFilteredSubjectSections.name.toString())), itemView.context
            )

            // The topic event is sent only when the section has a name, which becomes its offer
            // id.
            unpurchasedFilteredSubjectSections.name?.let {
                trackCourseClick("TopicExpanded", it, itemView.context, courseResponse)
            }
        }
    }

    /**
     * For course id c1 and body SelectCourseEntity, messageType becomes SelectCourseInternal~c1
     * and messageId SelectCourseEntity~c1, under a fixed chat id.
     */
    private fun buildSelectCourseEvent(
        courseId: String,
        courseTitle: String,
        messageBody: String,
        senderName: String
    ): ChatMessageDetails {
        val chatMessageDetails = ChatMessageDetails()
        chatMessageDetails.chatId = "SelectCourseInternal"
        chatMessageDetails.messageType = "SelectCourseInternal" + "~" + courseId
        chatMessageDetails.senderName = senderName
        chatMessageDetails.messageBody = messageBody
        chatMessageDetails.messageId = "$messageBody~$courseId"
        return chatMessageDetails
    }

    /**
     * Campaign fields come from the product; game fields name the screen chosen below.
     */
    private fun trackCourseClick(
        offerName: String,
        offerId: String,
        context: Context,
        response: CourseResponse
    ) {
        val baseEventAttributes = BaseEventAttributes()
        baseEventAttributes.campaignId = response.data.product.id
        baseEventAttributes.campaignName = response.data.product.titles
        baseEventAttributes.offerName = offerName
        baseEventAttributes.offerId = offerId

        // A null title becomes empty, so the screen text still builds with nothing after the dash.
        val name = response.data.product.titles ?: ""

        // The screen template depends on whether the select course screen is current
        val screen: String
        val sessionId: String
        // The branch is chosen by comparing the router's session id with the literal template
        // text; otherwise, for title Physics, screen is "Specific Course - Physics" and gameId
        // LearnCourse.
        if ("Specific Select Course - {courseName}" == AnalyticsRouter.getSessionId()) {
            screen = "Specific Select Course - {courseName}".replace("{courseName}", name, false)
            sessionId = "SelectCourse"
        } else {
            screen = "Specific Course - {courseName}".replace("{courseName}", name, false)
            sessionId = "LearnCourse"
        }

        baseEventAttributes.gameId = sessionId
        baseEventAttributes.gameName = screen

        AnalyticsRouter.trackEvent(CourseCurriculumClickedEvent(baseEventAttributes), context)
    }
}
