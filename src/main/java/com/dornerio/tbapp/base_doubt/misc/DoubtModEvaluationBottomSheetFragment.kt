/*
 * Shows a moderator-evaluation form as a fully expanded bottom sheet where the user picks one of
 * three reasons or types free text, then sends it in two network steps through CourseFaqViewModel.
 * Submitting first posts the text as a feedback comment on the doubt's answer. When that comment
 * succeeds, its returned id goes to submitModEvaluation, and that second call's success shows a
 * toast, records an analytics event, dismisses the sheet and may finish the host activity. The
 * repo and doubt item are set as plain fields by newInstance, not kept in the arguments bundle, so
 * a sheet recreated by the system has none; submit and cancel check doubtItems before using it.
 */
package com.dornerio.tbapp.base_doubt.misc

import app.analytics.SessionState
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.doubt.binding.FeedbackFormBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.doubts.comments.PostCommentResponse
import com.dornerio.tbapp.models.viewType.DoubtItemViewType
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import com.dornerio.tbapp.resource_module.R
import app.doubts.ui2.AnalyticsEvent
import doubts.CourseFaqViewModel
import de.greenrobot.event.EventBus
import app.analytics.events.DoubtModeratorEvaluationEvent
import app.paging.ViewModelFactory

class DoubtModEvaluationBottomSheetFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * The bundle is used as the fragment arguments and may carry the "fromImage" flag; repo
         * and doubtItem are assigned directly to the lateinit fields.
         */
        fun newInstance(
            bundle: Bundle,
            repo: DoubtsRepo,
            doubtItem: DoubtItemViewType
        ): DoubtModEvaluationBottomSheetFragment {
            val fragment = DoubtModEvaluationBottomSheetFragment()
            fragment.arguments = bundle
            fragment.repo = repo
            fragment.doubtItems = doubtItem
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs here rather than in onCreateView because the binding must already exist and
        // the LiveData observers are tied to viewLifecycleOwner.
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            com.dornerio.tbapp.base_doubt.R.layout.fragment_doubt_mod_evaluation_bottom_sheet,
            container,
            false
        )
        // Resizing the window when the soft keyboard opens keeps the free-text field and the
        // submit button reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // With skipCollapsed and STATE_EXPANDED the sheet opens at full height, and dragging
            // it down hides it without stopping at a collapsed height.
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    private var fromImage: Boolean = false
    /**
     * The factory builds the view model with a new DoubtsRepo of its own.
     */
    private val viewModel by viewModels<CourseFaqViewModel> {
        ViewModelFactory(CourseFaqViewModel::class) {
            CourseFaqViewModel(DoubtsRepo())
        }
    }
    /**
     * Stays true for the submit path; onCancel sets it false so the cancel event reports visible
     * as false.
     */
    private var analyticVisibility = true
    lateinit var repo: DoubtsRepo
    lateinit var doubtItems: DoubtItemViewType
    lateinit var binding: FeedbackFormBinding

    private fun init() {
        setupCheckboxTints()
        readArguments()
        observeViewModel()
        setupEmptyState()
        setupListeners()
        setupSubmitButton()
    }

    private fun setupCheckboxTints() {
        // The first matching state set wins: an unchecked button (negated state_checked) is tinted
        // grey and a checked one dodger_blue.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ),
            intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.grey),
                ContextCompat.getColor(requireContext(), R.color.dodger_blue)
            )
        )
        binding.incomExplanRadio.buttonTintList = colorStateList
        binding.incomSolRadio.buttonTintList = colorStateList
        binding.otherRadio.buttonTintList = colorStateList
    }

    private fun readArguments() {
        arguments?.let {
            // Stays false when there are no arguments or no key; when true the host activity is
            // finished after a successful submission.
            if (it.containsKey("fromImage")) {
                fromImage = it.getBoolean("fromImage", false)
            }
        }
    }

    private fun setupEmptyState() {
    }

    // Options are mutually exclusive; focusing the free-text field selects "other"
    private fun setupListeners() {
        binding.otherRadioText.apply {
            onFocusChangeListener = View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus && !binding.otherRadio.isChecked) {
                    binding.otherRadio.isChecked = true
                }
            }
        }
        // Checking one option clears the other two. Those cleared buttons call their own listeners
        // with isChecked false, which do nothing, so the calls cannot loop.
        binding.otherRadio.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.incomExplanRadio.isChecked = false
                binding.incomSolRadio.isChecked = false
            }
        }
        binding.incomExplanRadio.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.otherRadio.isChecked = false
                binding.incomSolRadio.isChecked = false
            }
        }
        binding.incomSolRadio.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            if (isChecked) {
                binding.otherRadio.isChecked = false
                binding.incomExplanRadio.isChecked = false
            }
        }
    }

    private fun setupSubmitButton() {
        binding.sendFeedbackButton.setOnClickListener { _: View? ->
            if (binding.otherRadio.isChecked && binding.otherRadioText.text.toString().isEmpty()) {
                ToastUtils.showShortToast(context, "Feedback can't be empty.")
            } else if (!(binding.incomExplanRadio.isChecked || binding.incomSolRadio.isChecked || binding.otherRadio.isChecked)) {
                ToastUtils.showShortToast(context, "Please select an option.")
            } else {
                // The button is hidden while the request runs so it cannot be tapped again; only
                // resetSubmitButton, on a feedback error, shows it again.
                binding.sendFeedbackButton.visibility = View.GONE
                binding.loadingProgress.visibility = View.VISIBLE
                submitFeedback()
            }
        }
    }

    private fun submitFeedback() {
        // The last checked option read wins, but the listeners keep only one checked. For "other"
        // the typed text is sent, not the option's label.
        var description = ""
        if (binding.incomSolRadio.isChecked) {
            description = binding.incomSolRadio.text.toString()
        }
        if (binding.incomExplanRadio.isChecked) {
            description = binding.incomExplanRadio.text.toString()
        }
        if (binding.otherRadio.isChecked) {
            description = binding.otherRadioText.text.toString()
        }
        // A sheet recreated by the system has no doubt item to report on, so it just closes.
        if (!this::doubtItems.isInitialized) {
            dismiss()
            return
        }
        // Nothing is posted when the item has no answer id; the id is the answer the comment is
        // attached to.
        doubtItems.answerId?.let {
            viewModel.postFeedbackComment(description, it)
        }
    }

    private fun observeViewModel() {
        // Only Loading, Success and Error are handled; for this comment call only Success does
        // anything, by starting the second request.
        viewModel.getPostCommentLiveData().observe(viewLifecycleOwner) {
            if (it is RequestResult.Loading<*>) {
                showCommentLoading()
            } else if (it is RequestResult.Success<*>) {
                onCommentPosted(it)
            } else if (it is RequestResult.Error<*>) {
                onCommentFailed()
            }
        }
        viewModel.getFeedbackLiveData().observe(viewLifecycleOwner) {
            if (it is RequestResult.Loading<*>) {
                showFeedbackLoading()
            } else if (it is RequestResult.Success<*>) {
                onFeedbackSubmitted(it)
            } else if (it is RequestResult.Error<*>) {
                resetSubmitButton()
            }
        }
    }

    private fun onCommentPosted(it: RequestResult.Success<*>) {
        // The id of the new comment may be null and is passed on as it is, together with the doubt
        // item, to the moderator evaluation request.
        val response = it.data as PostCommentResponse
        viewModel.submitModEvaluation(doubtItems, response.data?.answer?.Id)
    }

    private fun resetSubmitButton() {
        binding.loadingProgress.visibility = View.GONE
        binding.sendFeedbackButton.visibility = View.VISIBLE
    }

    private fun onCommentFailed() {
    }

    private fun showCommentLoading() {
    }

    private fun onFeedbackSubmitted(it: RequestResult.Success<*>) {
        ToastUtils.showLongToast(context, "Feedback submitted")
        trackFeedbackEvent(doubtItems)

        // A separate EventBus event is posted in addition to the analytics-router event sent by
        // trackFeedbackEvent.
        EventBus.getDefault().post(AnalyticsEvent("post_answer_feedback"))
        dismiss()
        // The activity is finished after dismiss only when the sheet was opened with fromImage
        // set.
        if (fromImage) {
            activity?.finish()
        }
    }

    private fun showFeedbackLoading() {
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // The flag is set before tracking so this event records visible = false; a cancelled sheet
        // without a doubt item sends no event.
        analyticVisibility = false
        if (this::doubtItems.isInitialized) {
            trackFeedbackEvent(doubtItems)
        }
    }

    private fun trackFeedbackEvent(type: DoubtItemViewType) {
        val state = SessionState()
        state.subtitle = type.id.toString()
        // The entity type is turned into a string with its first letter upper-cased, and "Product"
        // is then reported as "Course", so an entity type printing "product" becomes "Course".
        state.description = type.entityType.toString().capitalize()
        if (state.description == "Product") state.description = "Course"

        // enabled is set only when the item has images. Otherwise SessionState keeps its
        // default.
        if (type.details?.images != null) {
            state.enabled = true
        }
        // Each event from this sheet reports a retry count of 0 and uses the item's tags as its
        // title.
        state.retryCount = 0
        state.visible = analyticVisibility
        state.title = type.tags

        val event = DoubtModeratorEvaluationEvent(state)
        AnalyticsRouter.trackEvent(event, context)
    }
}
