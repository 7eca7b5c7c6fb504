/*
 * Shows one selectable target card in an onboarding list, with its logo, title and a checkbox that
 * is ticked when the shared view model's selectedItems already holds the target's id. A tap on the
 * card or on the checkbox goes through onTargetClicked. That method checks the view model at tap
 * time. If the target is already selected, it sends a removal analytics event and calls
 * onExamRemoved. Otherwise it ticks the checkbox, sends an added analytics event named from
 * examType and the selected tab, and calls onExamAdded. The view model is only assigned in bind,
 * so bind must run before any tap is handled.
 */
package app.onboarding.viewholder2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ContactDetails
import app.analytics.ProductCatalogAttributes
import app.analytics.events.TargetAddedEvent
import app.analytics.events.TargetRemovedEvent
import app.onboarding.binding.TargetCardBaseBinding
import app.onboarding2.OnboardingSharedViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.onboarding.SuperGroupInfo
import com.dornerio.tbapp.models.onboarding.Target
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent.Companion.ExamType
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_NORMAL_TARGET
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_SEARCH
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_SKILL
import com.dornerio.tbapp.models.onboarding.models.OnboardingCategoryClickedEvent.Companion.ExamType.TYPE_STATE
import com.dornerio.tbapp.onboarding.R
import onboarding.models.ExamAddedEvent
import onboarding.models.ExamRemovedEvent
import onboarding.models.SelectedRvExam

class OnboardingTargetViewHolder(private val context: Context, private val binding: TargetCardBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Reassigned on every bind. It is read lazily by the click handlers, so a tap before the first
     * bind would throw UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OnboardingSharedViewModel
    /**
     * Fixed once in create. It picks the analytics name branch and sets the isState flag on both
     * exam events. A null value gives an empty analytics name.
     */
    private var examType: ExamType? = null
    /**
     * Refreshed on each bind and only read for the TYPE_SEARCH analytics name.
     */
    private var privateJobs: Boolean = false

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            type: ExamType?
        ): OnboardingTargetViewHolder {
            // attachToParent is false because RecyclerView attaches item views itself.
            val binding = DataBindingUtil.inflate<TargetCardBaseBinding>(
                inflater, R.layout.onboarding_target_rv_item, viewGroup, false
            )
            val holder = OnboardingTargetViewHolder(context, binding)
            holder.setExamType(type)
            return holder
        }
    }

    fun bind(
        target: Target,
        onboardingSharedViewModel: OnboardingSharedViewModel,
        privateJobs: Boolean,
        isExamPage: Boolean
    ) {
        // The view model must be assigned before bindSelection, which reads selectedItems from it.
        this.viewModel = onboardingSharedViewModel
        this.privateJobs = privateJobs
        bindSelection(target)
        bindTargetImage(target)
        bindTitle(target)
        bindClickListeners(target, isExamPage)
    }

    fun setExamType(type: ExamType?) {
        examType = type
    }

    /**
     * Membership is tested with a fresh SelectedRvExam built from the id, so a match depends on
     * how SelectedRvExam defines equality.
     */
    private fun bindSelection(target: Target) {
        val examId = target.id
        val title = target.properties.title
        val logo = target.properties.logo
        val combinedSuperGroups = target.properties.superGroupInfo + (target.properties.stateTags ?: emptyList())
        binding.checkBox.isChecked = viewModel.selectedItems.contains(SelectedRvExam(examId))
    }

    private fun bindClickListeners(target: Target, isExamPage: Boolean) {
        // The whole card and the checkbox run the same handler, so either tap adds or removes the
        // target.
        binding.root.setOnClickListener {
            onTargetClicked(target, isExamPage)
        }
        binding.checkBox.setOnClickListener {
            onTargetClicked(target, isExamPage)
        }
    }

    private fun bindTargetImage(target: Target) {
        UiUtils.loadImageWithScheme(context, binding.itemIv, target.properties.logo!!, R.drawable.ic_default_exam)
    }

    private fun bindTitle(target: Target) {
        binding.itemTitleTv.text = target.properties.title
    }

    /**
     * The choice comes from the view model's selectedItems, not from the checkbox state, because a
     * checkbox tap may already have toggled the box.
     */
    private fun onTargetClicked(target: Target, isExamPage: Boolean) {
        val examId = target.id
        val title = target.properties.title
        val logo = target.properties.logo
        // Null stateTags are treated as an empty list. For example, superGroupInfo [A] with
        // stateTags null gives [A], and [A] with [B] gives [A, B].
        val combinedSuperGroups = target.properties.superGroupInfo + (target.properties.stateTags ?: emptyList())
        val targetCategory = target.targetCategory
        val selectedTab = target.selectedSupergroup
        val enrolled = target.isEnrolled
        if (viewModel.selectedItems.contains(SelectedRvExam(examId))) {
            // trigger exam removed event
            openTargetPage(examId, title, logo, combinedSuperGroups, enrolled, isExamPage)
        } else {
            openSupergroupPage(examId, title, logo, combinedSuperGroups, targetCategory, selectedTab, enrolled, isExamPage)
        }
    }

    /**
     * Ticks the checkbox at once, before the view model handles the addition.
     */
    private fun openSupergroupPage(
        examId: String?,
        title: String?,
        logo: String?,
        combinedSuperGroups: List<SuperGroupInfo>,
        targetCategory: String?,
        selectedTab: String?,
        enrolled: Boolean,
        isExamPage: Boolean
    ) {
        binding.checkBox.isChecked = true
        val productCatalogAttributes = ProductCatalogAttributes().apply {
            category = title.orEmpty()
            subtitle = "Onboarding"
            description = if (isExamPage) "ExamPage" else "OnboardingV3"
            name = when (examType) {
                // A null targetCategory is not equal to "", so it takes the "TargetExams" branch.
                // For example, TYPE_STATE with targetCategory "ssc" and selectedTab "Banking"
                // gives "TargetExams - Banking".
                TYPE_NORMAL_TARGET, TYPE_STATE -> if (targetCategory != "") "TargetExams - $selectedTab" else "OtherTargets - $selectedTab"
                TYPE_SKILL -> if (targetCategory != "") "TargetSkills" + " - $selectedTab" else "OtherSkill - $selectedTab"
                // Search ignores targetCategory and the tab and only distinguishes private jobs
                // from all exams.
                TYPE_SEARCH -> if (privateJobs) "SearchTargets - PrivateJobs" else "SearchTargets - AllExamsPreparation"
                else -> ""
            }
            // Set only for a non-null, non-empty category. For example, "ssc" becomes "tab-ssc",
            // while null or "" leaves imageUrl unset.
            if (targetCategory.isNullOrEmpty().not()) imageUrl = "tab-$targetCategory"
        }
        AnalyticsRouter.trackEvent(
            TargetAddedEvent(
                productCatalogAttributes
            ),
            itemView.context
        )

        // Null id, title and logo are sent as empty strings. The adapter position lets the view
        // model locate the row, and isState is true only for TYPE_STATE.
        viewModel.onExamAdded(
            ExamAddedEvent(
                examId.orEmpty(),
                title.orEmpty(),
                logo.orEmpty(),
                combinedSuperGroups,
                absoluteAdapterPosition,
                examType == TYPE_STATE,
                enrolled
            )
        )
    }

    /**
     * Leaves the checkbox alone. Its state is next written by bindSelection when the item is
     * rebound.
     */
    private fun openTargetPage(
        examId: String?,
        title: String?,
        logo: String?,
        combinedSuperGroups: List<SuperGroupInfo>,
        enrolled: Boolean,
        isExamPage: Boolean
    ) {
        AnalyticsRouter.trackEvent(
            TargetRemovedEvent(ContactDetails().apply {
                email = title.orEmpty()
                phone = "Onboarding"
                address = if (isExamPage) "ExamPage" else "OnboardingV3"
            }),
            itemView.context
        )
        viewModel.onExamRemoved(
            ExamRemovedEvent(
                examId.orEmpty(),
                title.orEmpty(),
                logo.orEmpty(),
                combinedSuperGroups,
                absoluteAdapterPosition,
                isState = examType == TYPE_STATE,
                isEnrolled = enrolled
            )
        )
    }
}
