package com.dornerio.tbapp.doubt.doubt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.doubt.databinding.ThankYouDialogBaseBinding
import com.dornerio.tbapp.doubt.R
import com.dornerio.tbapp.network.RequestResult

/**
 * Shown after the student answers a doubt: thanks them by name and shows their answered and
 * best-answer counts. Both buttons close it, back to the doubts the student came from.
 */
class AppreciationScreenDialogFragment : DialogFragment() {

    private lateinit var binding: ThankYouDialogBaseBinding
    private val viewModel: AppreciationViewModel by viewModels { AppreciationScreenDialogFragmentViewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.appreciation_layout, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userName = arguments?.getString(USER_NAME).orEmpty()
        binding.thankYouMessage.text =
            getString(com.dornerio.tbapp.resource_module.R.string.thank_you) + ", " + userName
        binding.closeDialog.setOnClickListener { dismiss() }
        binding.solveSimilarDoubtsButton.setOnClickListener { dismiss() }
        viewModel.statsState.observe(viewLifecycleOwner) { result ->
            if (result is RequestResult.Success) {
                val data = result.data?.data
                binding.doubtAnsweredValue.text = (data?.answerCount ?: 0).toString()
                binding.doubtBestAnswerValue.text = (data?.bestAnswerCount ?: 0).toString()
            }
        }
        viewModel.loadStats()
    }

    companion object {
        private const val USER_NAME = "user_name"

        /**
         * The callers also hand over the doubt's tag, subject, product and where it was opened
         * from; the screen shows only the name and the student's own counts.
         */
        fun newInstance(
            userName: String,
            doubtTagId: String,
            isResume: Boolean,
            selectedSubjectId: String?,
            productId: String?,
            subjectId: String?,
            fromDoubtPage: Boolean = false,
            fromAnswer: Boolean = false,
            pageType: String = ""
        ): AppreciationScreenDialogFragment = AppreciationScreenDialogFragment().apply {
            arguments = Bundle().apply { putString(USER_NAME, userName) }
        }
    }
}
