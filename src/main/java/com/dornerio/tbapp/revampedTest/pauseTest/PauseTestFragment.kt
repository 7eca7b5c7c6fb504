/*
 * Shows a full-screen dialog that asks the user to confirm pausing or submitting a test attempt,
 * then acts on the answer through a ViewModel shared with the hosting activity. onViewCreated
 * reads the submitting flag from the arguments, binds the shared ViewModel, subscribes to its sync
 * and timer streams, wires the two buttons and sets the caption. The proceed button sends either a
 * "submit" or a "sync" call, chosen from the live-test flag and the submitting flag. The dialog
 * closes itself when either observed stream emits, and pause analytics are sent only on the online
 * sync path.
 */
package com.dornerio.tbapp.revampedTest.pauseTest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.PauseTestEventBuilder
import app.analytics.events.PauseTestEvent
import app.test.databinding.ResultSummaryBinding
import app.testattempt.TestAttemptSharedViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.asm.Data
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.test.R

class PauseTestFragment : DialogFragment()  {
    private lateinit var binding: ResultSummaryBinding
    private lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel
    /**
     * Set only from the is_submitting argument. The public getter lets callers check whether the
     * dialog was opened for submission, while only this class can change it.
     */
    var isSubmitting: Boolean = false
        private set

    companion object {
        /**
         * The values go in the arguments Bundle so they survive fragment recreation, but this
         * class reads back only is_submitting.
         */
        fun newInstance(sectionNumber: Int, isSubmitting: Boolean) = PauseTestFragment().apply {
            arguments = Bundle().apply {
                putInt("current_section_number", sectionNumber)
                putBoolean("is_submitting", isSubmitting)
            }
        }
    }

    /**
     * Gathers the attempt details from the shared ViewModel into one pause event and passes it to
     * AnalyticsRouter with the current context.
     */
    private fun sendPauseAnalytics() {
        val eventBuilder = PauseTestEventBuilder().apply {
            setCategory(testAttemptSharedViewModel.testAttemptDetails.category)
            setAction("Pause Test")
            setTestId(testAttemptSharedViewModel.testAttemptDetails.testId)
            // A null or empty name, label or target is left off the event rather than sent as a
            // blank value.
            testAttemptSharedViewModel.testAttemptDetails.testName?.let {
                if (it.isNotEmpty())
                    setTestName(it)
            }
            setTestCategory(testAttemptSharedViewModel.getTestCategory())
            testAttemptSharedViewModel.lastLabel?.let {
                if (it.isNotEmpty())
                    setLabel(it)
            }
                testAttemptSharedViewModel.testAttemptDetails.target?.let {
                    if (it.isNotEmpty())
                        setTargetTitles(Data.getTargetTitlesString(it))
                }
                setTestType(testAttemptSharedViewModel.getTestType())
                // The attempt being paused is the next one, so 2 completed attempts give attempt
                // number 3.
                setAttemptNumber(testAttemptSharedViewModel.testAttemptDetails.attemptsCompleted+1)
                setUserType(AppInfoUtils.getUserType())
                setPurchaseType(AppInfoUtils.getPurchaseType(testAttemptSharedViewModel.testAttemptDetails.purchaseInfo))
            }
        AnalyticsRouter.trackEvent(PauseTestEvent(eventBuilder), context)
    }

    /**
     * Order matters. The ViewModel field is lateinit, so initViewModel must run before
     * observeViewModel, before any button click and before updateConfirmationText, or reading the
     * field throws.
     */
    private fun init() {
        readArguments()
        initViewModel()
        observeViewModel()
        setupButtons()
    }

    private fun initViewModel() {
        // Scoped to the activity, so this dialog gets the same instance as other fragments of that
        // activity.
        testAttemptSharedViewModel = ViewModelProvider(requireActivity()).get(TestAttemptSharedViewModel::class.java)
    }

    private fun readArguments() {
        arguments?.let {
            isSubmitting = it.getBoolean("is_submitting")
        }
    }

    private fun setupButtons() {
        binding.proceedMb.setOnDebouncedClickListener {
            val viewModel = testAttemptSharedViewModel
            // Live tests and dialogs opened for submission always take the submit path. Only a
            // dialog that is neither live nor submitting syncs and logs a pause. For example,
            // isLiveTest false and isSubmitting true sends "submit" and no analytics.
            if (viewModel.isLiveTest || isSubmitting) {
                if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                    viewModel.syncQuestion(viewModel.sourceTag,
                            "submit",
                            true)
                } else {
                    // When offline, this passes the negation of isLiveTest: false for a live test
                    // and true for a non-live submit. The dialog stays open.
                    viewModel.setCalculatorVisible(!viewModel.isLiveTest)
                }
            } else {
                if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                    viewModel.syncQuestion(viewModel.sourceTag,
                            "sync",
                            true)
                    sendPauseAnalytics()
                } else {
                    viewModel.setCalculatorVisible(!viewModel.isLiveTest)
                }
            }
        }
        binding.cancelMb.setOnDebouncedClickListener {
            // Cancel only dismisses the dialog and sends nothing to the ViewModel.
            this@PauseTestFragment.dismiss()
        }
    }

    private fun updateConfirmationText() {
        val viewModel = testAttemptSharedViewModel
        // Uses the same condition as the proceed button, so the caption matches the action it will
        // take. If both isTest and isQuiz are true, the quiz text wins because it is set last. If
        // neither is true, the layout's own text stays.
        if (viewModel.isLiveTest || isSubmitting) {
            if (viewModel.testAttemptDetails.isTest) {
                binding.captionText.text = "Are you sure you want to submit the test?"
            }
            if (viewModel.testAttemptDetails.isQuiz) {
                binding.captionText.text = "Are you sure you want to submit the quiz?"
            }
        } else {
            if (viewModel.testAttemptDetails.isTest) {
                binding.captionText.text = "Are you sure you want to pause the test?"
            }
            if (viewModel.testAttemptDetails.isQuiz) {
                binding.captionText.text = "Are you sure you want to pause the quiz?"
            }
        }
    }

    /**
     * Uses viewLifecycleOwner, so it must run after onCreateView; the observers stop when the view
     * is destroyed.
     */
    private fun observeViewModel() {
        // Any emission closes the dialog, whatever its value.
        testAttemptSharedViewModel.syncResponse.observe(viewLifecycleOwner) {
            this.dismiss()
        }

        testAttemptSharedViewModel.timerVisible.observe(viewLifecycleOwner) {
            this.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_pause_test,container,false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Done in onStart because the dialog window exists by then. The full size and
            // transparent background mean the window adds no default size or backdrop of its own.
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run before updateConfirmationText, which reads both isSubmitting and the
        // ViewModel.
        init()
        updateConfirmationText()
    }
}
