/*
 * Binds one reward card that shows a course image and, on a debounced tap, sends two analytics
 * events and then opens the course selling flow. bindReward loads the image or falls back to the
 * placeholder. The click handler reads the course from result.test. The two tracking methods only
 * build event objects and pass them to AnalyticsRouter with the item's context.
 */
package app.scholarship.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.PlanState
import app.analytics.events.ProductClickedEvent
import app.analytics.events.UserClickEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.velviRa.VelviRaStartParams
import com.dornerio.tbapp.models.scholarshipTest.marketing.RewardMarketing
import com.dornerio.tbapp.resource_module.R
import scholarship.databinding.ScholarshipWorthBinding
import scholarship.detail.VelviRaLauncher

class RewardWorthHolder(val binding: ScholarshipWorthBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindReward(result: RewardMarketing) {
        // When image is null, no load is started and the image view shows the grey placeholder.
        result.image?.let { url ->
            UiUtils.loadImageWithScheme(
                itemView.context,
                binding.scholarshipWorthImageIv,
                url,
                R.drawable.bg_grey_placeholder
            )
        }
        // Setting the drawable here also replaces any image left from an earlier bind of a
        // recycled holder.
        if (result.image == null) binding.scholarshipWorthImageIv.setImageResource(R.drawable.bg_grey_placeholder)
        val test = result.test
        // Tracks the course selection and opens the course selling screen
        binding.scholarshipWorthImageIv.setOnDebouncedClickListener {
            // Both events are sent before the launch, in this order, with the same course id and
            // name.
            trackSelectCourse(test.courseId, test.courseName, test.cost, test.oldCost)
            trackSelectCourseGlobal(test.courseId, test.courseName)
            // The second argument is passed as false. fromScreen tags where the launch came from.
            val params = VelviRaStartParams(
                test.courseId,
                false,
                fromScreen = "Scholarship Detail"
            )
            // The context and the start params travel together as one Pair, the single argument
            // launch takes.
            VelviRaLauncher.launch(Pair(binding.root.context, params))
        }
    }

    private fun trackSelectCourse(
        courseId: String,
        courseName: String,
        cost: Int,
        oldCost: Int
    ) {
        val planState = PlanState()
        planState.hint = courseName
        planState.source = courseId
        planState.medium = "SelectCourse"
        // adapterPosition is read when the click fires, so it gives the card's position at that
        // moment rather than at bind time.
        planState.sessionCount = adapterPosition
        planState.score = cost
        // Example: a course costing 499 with an old cost of 999 is sent as score 499 and rank 999.
        planState.rank = oldCost
        planState.note = "Scholarship Details"
        planState.campaign = "SelectCourses"
        AnalyticsRouter.trackEvent(
            ProductClickedEvent(planState),
            itemView.context
        )
    }

    private fun trackSelectCourseGlobal(
        courseId: String,
        courseName: String
    ) {

        val messageDetails = ChatMessageDetails()
        messageDetails.chatId = "SelectCourseGlobal"
        // The course id follows a tilde, so course abc gives SelectCourseGlobal~abc here and
        // SelectCourseInternal~abc as messageId.
        messageDetails.messageType = "SelectCourseGlobal~$courseId"
        messageDetails.senderName = courseName
        messageDetails.messageBody = "SelectCourseInternal"
        messageDetails.messageId = "SelectCourseInternal~$courseId"

        AnalyticsRouter.trackEvent(UserClickEvent(messageDetails), itemView.context)
    }


    companion object RewardWorthHolderFactory {

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): RewardWorthHolder {
            val binding = DataBindingUtil.inflate<ScholarshipWorthBinding>(
                inflater,
                com.dornerio.tbapp.scholarship_module.R.layout.scholarship_test_worth_placeholder_item,
                viewGroup,
                false
            )
            return RewardWorthHolder(binding)
        }
    }

}
