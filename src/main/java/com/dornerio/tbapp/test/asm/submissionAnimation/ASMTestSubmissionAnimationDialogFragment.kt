/*
 * Shows a full-screen, transparent, non-cancellable dialog that sends the test submission for the
 * section passed to newInstance. onCreateView inflates the layout, and onStart stretches the
 * window after the dialog exists. onViewCreated first subscribes to the activity-scoped
 * sectionalSubmitResult and only then triggers the submit, so the reply always reaches this
 * observer. Success waits ANIMATION_MILLIS before finishTest so the animation can play, and Error
 * shows a toast and closes the dialog.
 */
package com.dornerio.tbapp.test.asm.submissionAnimation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.test.ASMTestSharedViewModel
import app.ui3.ToastUtils
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.test.R
import databinding.SubmissionBinding

/**
 * Full-screen submission animation of an ASM test: it submits the whole test from the given
 * section and, once the server took it, lets the animation play and ends the test
 * (ASMTestSharedViewModel.finishTest, which the question pager turns into the result screen).
 */
class ASMTestSubmissionAnimationDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: SubmissionBinding
    /**
     * Set in onViewCreated, before the observer and the submit call use it.
     */
    private lateinit var asmTestSharedViewModel: ASMTestSharedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_asm_test_submission_animation_dialog, container, false)
        return binding.root
    }

    /**
     * The window only exists once the dialog has been created, so the size and background are
     * applied here on every start rather than in onCreateView.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog while the submission is in flight;
        // only the error path dismisses it.
        isCancelable = false
        // Scoped to the activity, so the submit result and finishTest are shared with the question
        // screens behind the dialog.
        asmTestSharedViewModel = ViewModelProvider(requireActivity())[ASMTestSharedViewModel::class.java]
        asmTestSharedViewModel.sectionalSubmitResult.observe(viewLifecycleOwner) {
            when (it) {
                is RequestResult.Success<*> -> Handler(Looper.getMainLooper()).postDelayed(
                    { asmTestSharedViewModel.finishTest() }, ANIMATION_MILLIS
                )
                is RequestResult.Error<*> -> {
                    // The user is told why the submit failed, and the dialog closes so the test
                    // stays open for another try.
                    ToastUtils.showLongToast(requireContext(), NetworkUtils2.getThrowableDetails(requireContext(), it.error))
                    dismiss()
                }
                else -> Unit
            }
        }
        // Submits only on first creation; after a configuration change, the observer above gets
        // the result already posted instead of the test being sent again.
        if (savedInstanceState == null) {
            val section = requireArguments().getInt(SECTION_NUMBER)
            asmTestSharedViewModel.submitSectionalOrTest(
                asmTestSharedViewModel.buildQuestionResponseBody(section, "submit")
            )
        }
    }

    companion object {
        private const val SECTION_NUMBER = "section_number"
        private const val ANIMATION_MILLIS = 2500L

        /**
         * The section travels in the arguments, so it is still available when the fragment is
         * recreated.
         */
        fun newInstance(sectionNumber: Int) = ASMTestSubmissionAnimationDialogFragment().apply {
            arguments = Bundle().apply { putInt(SECTION_NUMBER, sectionNumber) }
        }
    }
}
