/*
 * Shows two selectable tabs, all exams and state exams, and swaps the matching child fragment into
 * `exam_container`. A selection always travels through the activity-scoped
 * `OnboardingSharedViewModel.allExamCategory`. Tab clicks set that value, and its observer calls
 * `handleCategoryType`, which swaps the child fragment, restyles the tabs, sets which tab is
 * clickable and logs an analytics event. A fragment-scoped `AllExamsViewModel` loads the category
 * counts, and its observer writes them into the two count labels on success. `init` relies on its
 * call order: view models first, then observers and listeners, then the count request.
 */
package com.dornerio.tbapp.onboarding.versionC.onboardingExamPrep

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.onboarding.binding.ExamCategoryBaseBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.models.onboarding.models.AllExamCategoryItem
import com.dornerio.tbapp.models.onboarding.models.TargetCategoriesCount
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.onboarding.R
import com.dornerio.tbapp.onboarding.versionC.examWiseFragment.AllExamsFragment
import com.dornerio.tbapp.onboarding.versionC.examWiseFragment.StateExamsFragment
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import onboarding.examprep.AllExamsViewModel
import app.paging.ViewModelFactory
import app.onboarding2.OnboardingSharedViewModel

class OnboardingExamPrepFragment : BaseFragment() {

    /**
     * Assigned in `onCreateView`; reading it before then, or from code that runs without a view,
     * throws.
     */
    lateinit var binding: ExamCategoryBaseBinding

    /**
     * Scoped to the activity, so other fragments in the same activity read and write the same
     * selected category.
     */
    private lateinit var onboardingSharedViewModel: OnboardingSharedViewModel
    private lateinit var viewModel: AllExamsViewModel

    companion object {
        /**
         * The bundle becomes this fragment's arguments unchanged, and those arguments are later
         * passed to `AllExamsFragment.create`.
         */
        fun newInstance(bundle: Bundle?): OnboardingExamPrepFragment {
            val onboardingExamPrepFragment = OnboardingExamPrepFragment()
            onboardingExamPrepFragment.arguments = bundle
            return onboardingExamPrepFragment
        }
    }

    /**
     * Selected state uses the blue background, shows the triangle and uses white and light text.
     * Unselected state uses a theme-resolved background and hides the triangle with INVISIBLE, so
     * the layout keeps its space.
     */
    private fun updateSuperGroupStyle(selected: Boolean) {
        if (selected) {
            binding.examCategoryLayout.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_blue_2d6bfa_rounded_8
            )
            binding.stateTriangleView.visibility = View.VISIBLE
            applyTextAppearance(binding.superGroupNameTv, requireContext(), R.style.BodyLargeWhite)
            applyTextAppearance(
                binding.examsCountTv, requireContext(), R.style.Body2LightLeft
            )
        } else {
            // Resolves the theme attribute to a drawable resource id, so the unselected background
            // follows the current theme.
            val themeBackgroundRes = ThemeUtils.resolveStyleResourceId(
                context,
                R.attr.bg_secondary_rounded_6dp
            )
            binding.examCategoryLayout.background = ContextCompat.getDrawable(
                requireContext(), themeBackgroundRes
            )
            binding.stateTriangleView.visibility = View.INVISIBLE
            applyTextAppearance(binding.superGroupNameTv, requireContext(), R.style.BodyLargeOld)
            applyTextAppearance(
                binding.examsCountTv, requireContext(), R.style.Body2SecondaryLeft
            )
        }
    }

    /**
     * Mirrors `updateSuperGroupStyle` for the state tab; callers pass opposite flags to the two
     * methods so that exactly one tab looks selected.
     */
    private fun updateStateGroupStyle(selected: Boolean) {
        if (selected) {
            binding.stateCategoryLayout.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bg_blue_2d6bfa_rounded_8
            )
            binding.triangleView.visibility = View.VISIBLE
            applyTextAppearance(
                binding.stateSuperGroupNameTv, requireContext(), R.style.BodyLargeWhite
            )
            applyTextAppearance(
                binding.stateExamsCountTv, requireContext(), R.style.Body2LightLeft
            )
        } else {
            val themeBackgroundRes = ThemeUtils.resolveStyleResourceId(
                context,
                R.attr.bg_secondary_rounded_6dp
            )
            binding.stateCategoryLayout.background = ContextCompat.getDrawable(
                requireContext(), themeBackgroundRes
            )
            binding.triangleView.visibility = View.INVISIBLE
            applyTextAppearance(
                binding.stateSuperGroupNameTv, requireContext(), R.style.BodyLargeOld
            )
            applyTextAppearance(
                binding.stateExamsCountTv,
                requireContext(),
                R.style.Body2SecondaryLeft
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the default child only on first creation; after recreation the child fragment
        // manager restores the existing child, which is kept instead of being replaced.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.exam_container,
                    AllExamsFragment.create(arguments)
                )
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.onboarding_exam_prep_fragment, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // `init` runs here because its observers need `viewLifecycleOwner` and its listeners need
        // the inflated binding.
        init()
    }

    /**
     * View models must exist before the observers and listeners use them. The count request is
     * sent after its observer is attached. `initViews` then selects the all-exams tab by default;
     * a value already held by `allExamCategory` reaches the observer once the view lifecycle
     * starts, so that value then sets the styling.
     */
    fun init() {
        initViewModel()
        initViewModelObservers()
        setClickListeners()
        loadCategories()
        initViews()
    }

    private fun initViewModel() {
        // The factory lambda only builds a new instance when the activity has none yet; otherwise
        // the existing shared instance is returned.
        onboardingSharedViewModel = ViewModelProvider(requireActivity(), ViewModelFactory(OnboardingSharedViewModel::class) {
            OnboardingSharedViewModel(resources)
        })[OnboardingSharedViewModel::class.java]

        // Scoped to this fragment, so the counts are reloaded per fragment instance.
        viewModel = ViewModelProvider(this, ViewModelFactory(AllExamsViewModel::class) {
            AllExamsViewModel(resources)
        })[AllExamsViewModel::class.java]
    }

    private fun initViewModelObservers() {
        onboardingSharedViewModel.allExamCategory
            .observe(viewLifecycleOwner) { handleCategoryType(it.type) }
        viewModel.getCategoriesCountData().observe(viewLifecycleOwner) { updateCounts(it) }
    }

    private fun setClickListeners() {
        // Clicks do not change the UI directly; they only publish the category, and
        // `handleCategoryType` reacts through the observer.
        binding.examCategoryLayout.setOnClickListener {
            onboardingSharedViewModel.allExamCategory
                .setValue(AllExamCategoryItem("category_all_exams"))
        }
        binding.stateCategoryLayout.setOnClickListener {
            onboardingSharedViewModel.allExamCategory
                .setValue(AllExamCategoryItem("category_state_exams"))
        }
    }

    private fun loadCategories() {
        viewModel.getCategoriesCount()
    }

    private fun initViews() {
        updateSuperGroupStyle(true)
        updateStateGroupStyle(false)
    }

    /**
     * For example, "category_state_exams" shows the state exams, makes the state tab unclickable
     * and the all-exams tab clickable, so the active tab cannot be re-selected. "category_loading"
     * styles the state tab as selected, clears the container and disables both tabs without adding
     * a fragment. Any other string changes nothing in the UI.
     */
    private fun handleCategoryType(type: String) {
        when (type) {
            "category_all_exams" -> {
                showAllExams()
                binding.stateCategoryLayout.isClickable = true
                binding.examCategoryLayout.isClickable = false
            }
            "category_state_exams" -> {
                showStateExams()
                binding.stateCategoryLayout.isClickable = false
                binding.examCategoryLayout.isClickable = true
            }
            "category_loading" -> {
                updateSuperGroupStyle(false)
                updateStateGroupStyle(true)
                binding.examContainer.removeAllViews()
                binding.stateCategoryLayout.isClickable = false
                binding.examCategoryLayout.isClickable = false
            }
        }
        // Runs for every type, including loading and unknown ones.
        trackCategoryEvent(type)
    }

    /**
     * Results other than Success are ignored, so the labels keep their previous text. The cast
     * assumes the success data is a `TargetCategoriesCount`. For example, a `superGroupCount` of
     * 12 gives "12 " followed by the categories title.
     */
    private fun updateCounts(response: RequestResult<*>) {
        if (response is RequestResult.Success<*>) {
            val result = response.data as TargetCategoriesCount
            val data = result.data
            binding.examsCountTv.text =
                "${data?.superGroupCount} ${getString(R.string.categories_title)}"
            binding.stateExamsCountTv.text =
                "${data?.stateCount} ${getString(R.string.states_and_ut)}"
        }
    }

    fun showAllExams() {
        // Views are cleared first, then the child is replaced. `commitAllowingStateLoss` lets this
        // run after state is saved without throwing, but the transaction may then not survive
        // restoration.
        binding.examContainer.removeAllViews()
        childFragmentManager.beginTransaction().replace(
            R.id.exam_container,
            AllExamsFragment.create(arguments)
        ).commitAllowingStateLoss()

        updateSuperGroupStyle(true)
        updateStateGroupStyle(false)
    }

    private fun showStateExams() {
        binding.examContainer.removeAllViews()
        // Unlike the all-exams child, the state exams fragment is created without this fragment's
        // arguments.
        childFragmentManager.beginTransaction().replace(
            R.id.exam_container,
            StateExamsFragment.create()
        ).commitAllowingStateLoss()

        updateSuperGroupStyle(false)
        updateStateGroupStyle(true)
    }

    // setTextAppearance(int) is only available from API 23 on
    private fun applyTextAppearance(view: TextView, context: Context, resId: Int) {
        // Below API 23, the deprecated form that takes a context is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            view.setTextAppearance(context, resId)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(resId)
        }
    }

    private fun trackCategoryEvent(type: String) {
        // Click details reuse chat-message fields: `chatId` and `messageType` get the same value,
        // and `senderName` is the tab's label text at the moment of the event.
        val chatMessageDetails = ChatMessageDetails()
        if (type == "category_all_exams") {
            chatMessageDetails.chatId = "AllExamPreparation "
            chatMessageDetails.messageType = "AllExamPreparation "
            chatMessageDetails.senderName = binding.superGroupNameTv.text.toString()
            chatMessageDetails.messageBody = "AllExamPreparation-GovtExams"
            chatMessageDetails.messageId = "AllExamPreparation~GovtExams"
        } else if (type == "category_state_exams") {
            chatMessageDetails.chatId = "AllExamPreparation "
            chatMessageDetails.messageType = "AllExamPreparation "
            chatMessageDetails.senderName = binding.stateSuperGroupNameTv.text.toString()
            chatMessageDetails.messageBody = "AllExamPreparation-StateExams"
            chatMessageDetails.messageId = "AllExamPreparation~StateExams"

        }
        // Also sent for loading and unknown types, with the details left at their defaults.
        AnalyticsRouter.trackEvent(UserClickEvent(chatMessageDetails), context)
    }
}
