/*
 * Shows similar doubts in a full-screen dialog whose content is a bottom sheet, with a list page
 * first and detail pages stacked on top of it in a child container. An activity-scoped
 * SimilarDoubtSharedViewModel drives the sheet: it emits detail fragments to show, exit requests
 * that dismiss the sheet, and review results after the user marks a doubt as matched or unmatched.
 * Back leaves a detail page before it closes the sheet. Closing by cross, back, hiding the sheet
 * or an exit request all ends in dismiss. The EventBus registration made in onCreate is released
 * in onDismiss, which also reports the close to analytics unless the activity is being re-created.
 */
package com.dornerio.tbapp.doubt.similarDoubts

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics.ActionEventAttributes
import app.analytics.DoubtSimilarDoubtsAttributes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.SnackbarUtils
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.doubt.similarDoubts.fragments.SimilarDoubtsQuestionFragment
import com.dornerio.tbapp.models.doubts.SimilarDoubtActionPerformedEvent
import com.dornerio.tbapp.network.RequestResult
import app.doubt.databinding.BaseSimilarDoubtsBottomBinding
import app.doubt.databinding.ImageTextBaseBinding
import app.doubt.databinding.SimilarDoubtDialogBaseBinding
import de.greenrobot.event.EventBus
import app.analytics.events.DoubtSimilarDoubtsClosedEvent
import app.analytics.events.UserSatisfactionSimilarDoubtEvent
import java.util.Locale
import app.paging.LiveDataUtils
import app.doubt.similar.SimilarDoubtSharedViewModel

class SimilarDoubtBottomSheetFragment : DialogFragment() {
    /**
     * Empty until onCreate or newInstance fills it; it is passed to the ViewModel as doubtType and
     * to both analytics events.
     */
    private var type = ""
    private var doubtId = ""
    lateinit var binding: BaseSimilarDoubtsBottomBinding
    lateinit var similarDoubtViewModel: SimilarDoubtSharedViewModel
    /**
     * Set in setupBottomSheet, which must run before registerListeners adds its callback.
     */
    private lateinit var behavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * Hides the detail-only controls when a detail page is popped, so the list page shows without
     * feedback, exit or back controls.
     */
    private fun hideContentViews() {
        binding.doubtHelpfulLayout.setVisibility(View.GONE)
        binding.exitDoubtFlowLayout.setVisibility(View.GONE)
        binding.backButton.setVisibility(View.GONE)
        binding.backLayout.setVisibility(View.GONE)
    }

    private fun setupBottomSheet() {
        behavior = BottomSheetBehavior.from(binding.similarDoubtsBottomLayout)
        // Opens the sheet fully at once instead of at its peek height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupButtons() {
        binding.closeSimilarDoubtsButton.setOnClickListener {
            onCloseClicked(it)
        }
        binding.backLayout.setOnClickListener {
            onDialogBackClicked(it)
        }
        binding.exitDoubtFlowLayout.setOnClickListener {
            onSubmitClicked(it)
        }
        setupFeedbackButtons()
    }

    private fun showQuestionsFragment() {
        val fragment = SimilarDoubtsQuestionFragment.newInstance()
        // Added to the back stack, so it is entry 1; the dialog's back handling treats a count
        // above 1 as a detail page being shown.
        childFragmentManager
            .beginTransaction()
            .add(
                R.id.similar_doubt_container,
                fragment,
                "SimilarDoubtsQuestionFragment"
            )
            .addToBackStack("SimilarDoubtsQuestionFragment")
            .commit()
    }

    private fun observeData() {
        // Each observer is bound to the view's lifecycle, so it stops with the view and is added
        // afresh by onViewCreated when the view is re-created.
        LiveDataUtils.asLiveData(similarDoubtViewModel.fragmentLiveData)
            .observe(viewLifecycleOwner) { fragment ->
                fragment?.let {
                    showFragment(fragment)
                }
            }

        LiveDataUtils.asLiveData(similarDoubtViewModel.exitRequestedLiveData)
            .observe(viewLifecycleOwner) { isExitRequested ->
                if (isExitRequested == true) {
                    dismiss()
                }
            }

        // Only success results change the UI; handleResult ignores all other results.
        LiveDataUtils.asLiveData(similarDoubtViewModel.reviewResult)
            .observe(viewLifecycleOwner) { result ->
                handleResult(result)
            }
    }

    private fun setupFeedbackButtons() {
        binding.upvoteDoubtsButton.setOnClickListener {
            onMatchedClicked(it)
        }

        binding.downvoteDoubtsButton.setOnClickListener {
            onUnmatchedClicked(it)
        }
    }

    private fun loadSimilarDoubts() {
        similarDoubtViewModel.doubtType = type
    }

    private fun handleResult(requestResult: RequestResult<*>?) {
        if (requestResult is RequestResult.Success<*>) {
            showSuccess(requestResult)
        }
    }

    /**
     * After a review succeeds, the feedback row gives way to the exit layout. INVISIBLE keeps the
     * row's space so the layout does not shift, and both vote buttons are cleared.
     */
    private fun showSuccess(response: RequestResult.Success<*>) {
        binding.exitDoubtFlowLayout.setVisibility(View.VISIBLE)
        binding.doubtHelpfulLayout.setVisibility(View.INVISIBLE)
        clearFeedbackSelection()
    }

    private fun sendDismissAnalytics() {
        val doubtAttributes = DoubtSimilarDoubtsAttributes()
        // Cross and back set exitAction before dismiss. Any other close, such as hiding the sheet
        // by drag or an exit request from the submit layout, leaves it empty and is reported as
        // swipe_down.
        if (similarDoubtViewModel.exitAction.isNotEmpty()) {
            doubtAttributes.clickText = similarDoubtViewModel.exitAction
        } else {
            doubtAttributes.clickText = "swipe_down"
        }
        doubtAttributes.type = type
        if (similarDoubtViewModel.isReviewPosted) {
            doubtAttributes.isSuccess = "Yes"
        } else {
            doubtAttributes.isSuccess = "No"
        }
        // The ViewModel's count of shown fragments, sent as text.
        doubtAttributes.doubtViewCount = similarDoubtViewModel.fragmentCount.toString()
        AnalyticsRouter.trackEvent(DoubtSimilarDoubtsClosedEvent(doubtAttributes), context)
    }

    private fun sendFeedbackAnalytics(success: Boolean) {
        val attributes = ActionEventAttributes()
        if (success) {
            attributes.isSuccess = "Yes"
        } else {
            attributes.isSuccess = "No"
        }

        // The category is the type from typeAndId, lower-cased using the default locale.
        attributes.category = similarDoubtViewModel.typeAndId.type.lowercase(Locale.getDefault())
        attributes.entityID = similarDoubtViewModel.typeAndId.id
        attributes.subject = similarDoubtViewModel.draftText
        attributes.type = type
        AnalyticsRouter.trackEvent(UserSatisfactionSimilarDoubtEvent(attributes), context)
    }

    private fun clearFeedbackSelection() {
        binding.upvoteDoubtsButton.setSelected(false)
        binding.downvoteDoubtsButton.setSelected(false)
    }

    private fun initViewModel() {
        val activity: FragmentActivity = requireActivity()
        // Scoped to the activity, so the child question fragments can share the same ViewModel
        // instance. It must be set before observeData and loadSimilarDoubts read it.
        similarDoubtViewModel = ViewModelProvider(activity).get(SimilarDoubtSharedViewModel::class.java)
    }

    private fun registerListeners() {
        behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet fully down hides it, and that hidden state closes the
                    // dialog.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            }
        )
    }

    fun showFragment(fragment: Fragment?) {
        fragment?.let {
            childFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    com.dornerio.tbapp.resource_module.R.anim.slide_in_right,
                    com.dornerio.tbapp.resource_module.R.anim.slide_out_left
                )
                .add(
                    R.id.similar_doubt_container,
                    fragment,
                    "SimilarDoubtsQuestionDetail"
                )
                .addToBackStack("SimilarDoubtsQuestionDetail")
                .commit()
            // A doubt not yet reviewed shows the helpful row for voting; a reviewed one shows the
            // exit layout and keeps the row invisible.
            if (!similarDoubtViewModel.isCurrentDoubtReviewed) {
                binding.doubtHelpfulLayout.setVisibility(View.VISIBLE)
            } else {
                binding.exitDoubtFlowLayout.setVisibility(View.VISIBLE)
                binding.doubtHelpfulLayout.setVisibility(View.INVISIBLE)
            }
            binding.backLayout.setVisibility(View.VISIBLE)
            binding.backButton.setVisibility(View.VISIBLE)
        }
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the current value when the arguments hold no type, so a bare instance
        // keeps an empty string.
        type = arguments?.getString("type") ?: type
        EventBus.getDefault().register(this)
        // Must be called before the dialog exists, since onCreateDialog builds it with getTheme().
        setStyle(
            DialogFragment.STYLE_NORMAL,
            com.dornerio.tbapp.resource_module.R.style.DialogStyle
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), getTheme()) {
            // Pops a shown detail page first, otherwise closes the sheet
            override fun onBackPressed() {
                // Example: the list page plus one detail page gives a count of 2, so the detail
                // page is popped, its controls are hidden and the ViewModel's selection is
                // cleared. With only the list page the count is 1, and the sheet closes with
                // exitAction set to back.
                if (childFragmentManager.backStackEntryCount > 1) {
                    hideContentViews()
                    similarDoubtViewModel.selectFragment(null, "")
                    childFragmentManager.popBackStack()
                } else {
                    similarDoubtViewModel.exitAction = "back"
                    dismiss()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // A transparent window background lets only the sheet layout's own drawing show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.doubts_similar_bottom_sheet,
            container,
            false,
        )
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        EventBus.getDefault().unregister(this)
        // Sends analytics when the activity is null or not changing configuration, and skips them
        // during a configuration change.
        if (activity?.isChangingConfigurations != true) {
            sendDismissAnalytics()
        }
        super.onDismiss(dialog)
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread for the event type in the
     * parameter; only add_to_my_doubts events are handled here.
     */
    fun onEventMainThread(doubtsEventBus: SimilarDoubtActionPerformedEvent) {
        if (doubtsEventBus.type == "add_to_my_doubts") {
            // Without a view there is nothing to anchor a snackbar to, so the event is dropped.
            val view: View = view ?: return
            // fromQuestion picks the question-saved layout and text; otherwise the doubt-saved
            // ones are shown.
            if (doubtsEventBus.fromQuestion) {
                val binding = DataBindingUtil.inflate<SimilarDoubtDialogBaseBinding>(
                    layoutInflater,
                    R.layout.similar_question_saved_snackbar_layout,
                    null,
                    false,
                )
                binding.similarText.setText(
                    Html.fromHtml(
                        "Question added to Saved " +
                            "<font color='#89959b'>(Dashboard >> Saved >> Questions)</font>",
                    ),
                )
                SnackbarUtils.showCustomSnackbar(
                    view,
                    binding.root,
                )
            } else {
                val binding = DataBindingUtil.inflate<ImageTextBaseBinding>(
                    layoutInflater,
                    R.layout.doubt_saved_custom_layout,
                    null,
                    false,
                )
                binding.textView.setText(
                    Html.fromHtml(
                        "Doubt added to Your Doubts " +
                            "<font color='#89959b'>(Doubts >> Your Doubts)</font>",
                    ),
                )
                SnackbarUtils.showCustomSnackbar(
                    view,
                    binding.root,
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog's window exists, to make the window fill the screen in
        // both directions.
        dialog?.window?.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomSheet()
        registerListeners()
        setupButtons()
        // On re-creation the child fragment manager restores the list page itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            showQuestionsFragment()
        }
        // Comes after setupButtons, which reads the ViewModel only inside click handlers, and
        // before observeData, which needs it at once.
        initViewModel()
        observeData()
        loadSimilarDoubts()
    }

    companion object {
        /**
         * type is set on the instance and also stored in arguments, so a sheet re-created by the
         * system keeps its type.
         */
        fun newInstance(type: String): SimilarDoubtBottomSheetFragment {
            val args = Bundle()
            args.putString("type", type)
            val fragment = SimilarDoubtBottomSheetFragment()
            fragment.arguments = args
            fragment.type = type
            return fragment
        }
    }

    private fun onCloseClicked(it: View?) {
        similarDoubtViewModel.exitAction = "cross"
        dismiss()
    }

    private fun onDialogBackClicked(it: View?) {
        dialog?.onBackPressed()
    }

    private fun onSubmitClicked(it: View?) {
        // Asks the ViewModel for an exit; the exitRequestedLiveData observer then dismisses the
        // sheet.
        similarDoubtViewModel.requestExit(true)
    }

    private fun onMatchedClicked(it: View?) {
        // Marks the choice right away; showSuccess clears it when the review result comes back as
        // a success.
        binding.upvoteDoubtsButton.setSelected(true)
        similarDoubtViewModel.postReview("matched")
        sendFeedbackAnalytics(true)
    }

    private fun onUnmatchedClicked(it: View?) {
        binding.downvoteDoubtsButton.setSelected(true)
        similarDoubtViewModel.postReview("unmatched")
        sendFeedbackAnalytics(false)
    }
}
