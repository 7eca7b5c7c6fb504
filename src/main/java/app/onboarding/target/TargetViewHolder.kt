/*
 * Shows one selectable exam row in a RecyclerView and turns checkbox taps into add or remove
 * events on the shared onboarding view model. create inflates the row layout, and bind must run
 * before any tap because it stores the view model that both the check-state lookup and the tap
 * handler read. Whether a row counts as selected depends on whether viewModel.selectedItems
 * contains a SelectedRvExam built from the id alone. A removal also sends an analytics event
 * before the view model is told.
 */
package app.onboarding.target

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ContactDetails
import app.analytics.events.TargetRemovedEvent
import app.onboarding.binding.TargetRowBaseBinding
import app.onboarding2.OnboardingSharedViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.onboarding.SuperGroupInfo
import com.dornerio.tbapp.resource_module.R
import onboarding.models.ExamAddedEvent
import onboarding.models.ExamRemovedEvent
import onboarding.models.SelectedRvExam

class TargetViewHolder(private val context: Context, private val binding: TargetRowBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * This is reassigned on every bind, and reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OnboardingSharedViewModel

    companion object {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): TargetViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            val view: TargetRowBaseBinding = DataBindingUtil.inflate(
                inflater, com.dornerio.tbapp.onboarding.R.layout.onboarding_target_bottomsheet_item, viewGroup, false
            )


            return TargetViewHolder(context, view)
        }
    }

    fun bind(
        target: SelectedRvExam,
        onboardingSharedViewModel: OnboardingSharedViewModel,
        isExamPage: Boolean
    ) {
        viewModel = onboardingSharedViewModel

        bindCheckState(target)
        bindIcon(target)
        bindTitle(target)
        bindClickListener(target, isExamPage)
    }

    private fun bindCheckState(data: SelectedRvExam) {
        with(data) {
            // The lookup builds a new SelectedRvExam carrying only the id, so the result depends
            // on how that type compares instances.
            val isChecked = viewModel.selectedItems.contains(SelectedRvExam(id))

            binding.checkBox.isChecked = isChecked
        }
    }

    private fun bindClickListener(data: SelectedRvExam, isExamPage: Boolean) {
        // The listener is replaced on each bind, so a recycled holder acts only on the data it was
        // last bound to.
        binding.checkBox.setOnClickListener {
            onToggle(data, isExamPage)
        }
    }

    private fun bindIcon(data: SelectedRvExam) {
        with(data) {
            // The subtitle field serves as the icon URL. A null value is passed as an empty
            // string, and ic_default_exam is passed along with it.
            val iconUrl = subtitle

            UiUtils.loadImageWithScheme(
                context,
                binding.targetIv,
                iconUrl.orEmpty(),
                R.drawable.ic_default_exam
            )
        }
    }

    private fun bindTitle(data: SelectedRvExam) {
        with(data) {
            binding.targetName.text = title
        }
    }

    private fun onToggle(data: SelectedRvExam, isExamPage: Boolean) {
        with(data) {

            // An already selected exam is removed through selectTarget and any other exam is
            // added. The checkbox's checked state is not set here and is only updated on the next
            // bind.
            if (viewModel.selectedItems.contains(SelectedRvExam(id))) {
                selectTarget(
                    id,
                    title,
                    subtitle,
                    superGroups,
                    isState,
                    isEnrolled,
                    isExamPage
                )
            } else {
                addTarget(
                    id,
                    title,
                    subtitle,
                    superGroups,
                    isState,
                    isEnrolled,
                )
            }
        }
    }

    private fun addTarget(
        id: String,
        title: String,
        subtitle: String?,
        superGroups: List<SuperGroupInfo>?,
        isState: Boolean,
        isEnrolled: Boolean
    ) {
        // A null subtitle becomes an empty string. The same fixed -2 argument is passed to
        // ExamRemovedEvent.
        val examAddedEvent = ExamAddedEvent(
            id,
            title,
            subtitle.orEmpty(),
            superGroups,
            -2,
            isState,
            isEnrolled
        )

        viewModel.onExamAdded(examAddedEvent)
    }

    private fun selectTarget(
        id: String,
        title: String,
        subtitle: String?,
        superGroups: List<SuperGroupInfo>?,
        isState: Boolean,
        isEnrolled: Boolean,
        isExamPage: Boolean
    ) {
        // ContactDetails fields carry the event data here: email holds the exam title, phone a
        // fixed source label, and address the screen name, which is ExamPage when isExamPage is
        // true and OnboardingV3 otherwise.
        val contactDetails = ContactDetails()
        contactDetails.email = title
        contactDetails.phone = "Onboarding"
        contactDetails.address = (if (isExamPage) "ExamPage" else "OnboardingV3")

        // The analytics event is tracked before the view model hears about the removal.
        AnalyticsRouter.trackEvent(
            TargetRemovedEvent(contactDetails),
            itemView.context
        )

        val examRemovedEvent = ExamRemovedEvent(
            id,
            title,
            subtitle.orEmpty(),
            superGroups,
            -2,
            isState,
            isEnrolled
        )

        viewModel.onExamRemoved(examRemovedEvent)
    }
}
