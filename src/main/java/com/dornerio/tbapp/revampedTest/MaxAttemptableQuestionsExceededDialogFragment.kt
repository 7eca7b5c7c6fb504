/*
 * Shows a full-screen dialog telling the user that no more questions can be attempted in the
 * current section, for the question whose id arrives in the arguments. When the view is created,
 * init reads that id, makes the window background transparent, attaches default listeners, gets
 * the activity-scoped TestAttemptSharedViewModel and then relabels the action button from the
 * question's section. In a quiz or the last section, the action button opens PauseTestFragment for
 * that section and closes this dialog. Otherwise it writes the question's section number into the
 * value from getCalculatorIndex when online, then closes this dialog.
 */
package com.dornerio.tbapp.revampedTest

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.test.databinding.CardBaseBinding2
import app.testattempt.TestAttemptSharedViewModel
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.revampedTest.pauseTest.PauseTestFragment

class MaxAttemptableQuestionsExceededDialogFragment: DialogFragment() {
    private lateinit var binding: CardBaseBinding2
    private lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel
    /**
     * Set by readQuestionId from the "questionID" argument; updateSubmitButton and
     * refreshSectionNumber both read it.
     */
    private lateinit var questionId: String

    private fun updateSubmitButton() {
        // An unknown question leaves the layout's default text and the default action listener in
        // place.
        val questionDetails = testAttemptSharedViewModel.getQuestionDetails(questionId) ?: return
        val sectionNo = questionDetails.sectionNumber
        val numberOfSections = testAttemptSharedViewModel.testAttemptDetails.sectionDetailsHashMap.size

        // The debounced listener replaces the one set in initClickListeners.
        if (testAttemptSharedViewModel.testAttemptDetails.isQuiz) {
            binding.actionButton.text = "Submit Quiz"
            binding.actionButton.setOnDebouncedClickListener { showPauseTest(sectionNo) }
        } else if (numberOfSections > sectionNo) {
            binding.actionButton.text = "Next Section"
        } else {
            binding.actionButton.text = "Submit Test"
            binding.actionButton.setOnDebouncedClickListener { showPauseTest(sectionNo) }
        }

        // The limit message is only written when the shared view model knows the section.
        testAttemptSharedViewModel.getSectionDetails(sectionNo)?.let {
            val message = "You can not attempt more than ${it.maxAttemptableCount} questions in this section."
            binding.descriptionText.text = message
        }
    }

    private fun setTransparentBackground() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The dialog goes on the parent fragment manager rather than this dialog's child manager, so
     * the dismiss that follows does not also remove it.
     */
    private fun showPauseTest(sectionNo: Int) {
        val dialogFragment = PauseTestFragment.newInstance(sectionNo, true)
        dialogFragment.show(parentFragmentManager, "PauseTestFragment")
        dismiss()
    }

    private fun init() {
        // Order matters: the id and the view model must exist before updateSubmitButton reads
        // them, and initClickListeners must run first so its defaults can be overridden.
        readQuestionId()
        setTransparentBackground()
        initClickListeners()
        initViewModel()
        updateSubmitButton()
    }

    private fun initClickListeners() {
        binding.secondaryButton.setOnClickListener {
            dismiss()
        }

        // The dialog closes even when refreshSectionNumber only shows the offline toast.
        binding.actionButton.setOnClickListener {
            refreshSectionNumber()
            dismiss()
        }

        binding.iconImage.setOnClickListener {
            dismiss()
        }
    }

    private fun initViewModel() {
        testAttemptSharedViewModel = ViewModelProvider(requireActivity()).get(TestAttemptSharedViewModel::class.java)
    }

    private fun refreshSectionNumber() {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            val questionDetails = testAttemptSharedViewModel.getQuestionDetails(questionId)
            // A question the view model does not know writes null here.
            testAttemptSharedViewModel.getCalculatorIndex().value = questionDetails?.sectionNumber
        } else {
            Toast.makeText(context, "Internet Not Connected!", Toast.LENGTH_SHORT).show()
        }
    }

    private fun readQuestionId() {
        arguments?.let {
            // A missing key falls back to "" and is rejected like an empty id; with no arguments
            // bundle at all, nothing is read.
            val qId = it.getString("questionID", "")
            if (qId.isNullOrEmpty()) {
                throw java.lang.IllegalArgumentException("Question Id null or empty")
            }
            questionId = qId
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, com.dornerio.tbapp.test.R.layout.max_attemptable_questions_exceeded_dialog, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, when the dialog's window exists, to make it full-screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    companion object {
        fun newInstance(questionId: String): MaxAttemptableQuestionsExceededDialogFragment {
            val args = Bundle()
            args.putString("questionID", questionId)

            val fragment = MaxAttemptableQuestionsExceededDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
