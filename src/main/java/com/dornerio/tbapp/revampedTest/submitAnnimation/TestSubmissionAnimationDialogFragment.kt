/*
 * Shows a full-screen dialog with a transparent background and waits for the shared test-attempt
 * view model to report submission. When the observed value becomes "submit", it waits 2500 ms on
 * the main thread and then sets timerVisible to true. The view model is looked up only after the
 * view exists, because the observer is tied to the view's lifecycle.
 */
package com.dornerio.tbapp.revampedTest.submitAnnimation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.test.databinding.SubmissionBaseBinding2
import app.testattempt.TestAttemptSharedViewModel
import com.dornerio.tbapp.test.R

class TestSubmissionAnimationDialogFragment : DialogFragment() {

    private lateinit var binding: SubmissionBaseBinding2


    private lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel

    private fun init() {
        initViewModel()
        observeSubmitState()
    }


    private fun initViewModel() {
        // Scoped to the host activity, so other users of that activity's provider get the same
        // instance.
        testAttemptSharedViewModel = requireActivity().run {
            ViewModelProvider(this).get(TestAttemptSharedViewModel::class.java)
        }
    }

    private fun observeSubmitState() {
        // viewLifecycleOwner exists only after the view is created, and updates stop once the view
        // is destroyed.
        testAttemptSharedViewModel.getScholarshipInfo().observe(
            viewLifecycleOwner,
            this::handleSubmitState
        )
    }


    /**
     * Only "submit" does anything; null and any other string are ignored, and each "submit"
     * emission schedules its own delayed call.
     */
    private fun handleSubmitState(state: String?) {
        when (state) {
            "submit" -> {
                // Let the submit animation play before signalling completion
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        markAnimationDone()
                    },2500
                )

            }
        }
    }

    private fun  markAnimationDone(){
        // Runs on the main looper, where setting a LiveData value directly is allowed.
        testAttemptSharedViewModel.timerVisible.value=true
    }


    companion object {
        fun newInstance() = TestSubmissionAnimationDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =  DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_test_submission_animation_dialog,
            container, false)
        binding = view as SubmissionBaseBinding2
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // MATCH_PARENT in both directions lets the dialog window cover the whole screen.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init() is called here so the observer can use viewLifecycleOwner.
        init()
    }
}
