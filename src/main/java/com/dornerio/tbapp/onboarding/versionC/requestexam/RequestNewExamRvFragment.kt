package com.dornerio.tbapp.onboarding.versionC.requestexam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.network.RequestResult
import app.paging.ViewModelFactory
import app.onboarding2.OnboardingSharedViewModel

/**
 * Sheet where a user names an exam that is not listed yet; the name is sent through the
 * onboarding view model shared with the activity, and the sheet closes once the request succeeds.
 */
class RequestNewExamRvFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "RequestNewExamRvFragment"

        fun show(fragmentManager: FragmentManager) {
            RequestNewExamRvFragment().show(fragmentManager, TAG)
        }
    }

    private val onboardingSharedViewModel: OnboardingSharedViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(OnboardingSharedViewModel::class) {
            OnboardingSharedViewModel(resources)
        })[OnboardingSharedViewModel::class.java]
    }

    private var submitButton: Button? = null

    // An earlier request's result is still held by the shared view model; only this sheet's own closes it.
    private var requested = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onboardingSharedViewModel.requestExamResult.observe(viewLifecycleOwner) { result ->
            submitButton?.isEnabled = result !is RequestResult.Loading<*>
            if (requested && result is RequestResult.Success<*>) dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val examName = EditText(context)
        val submit = Button(context).apply { setText(android.R.string.ok) }
        submitButton = submit
        submit.setOnClickListener {
            val name = examName.text.toString().trim()
            if (name.isNotEmpty()) {
                requested = true
                onboardingSharedViewModel.requestNewExam(name)
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(examName)
            addView(submit)
        }
    }
}
