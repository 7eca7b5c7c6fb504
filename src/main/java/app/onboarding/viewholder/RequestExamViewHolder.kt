/*
 * Shows a list row telling the user an exam could not be found, with a button that opens the
 * request-new-exam fragment. create inflates the row without attaching it to the parent, so
 * RecyclerView can add it itself. bind fills both labels from string resources and wires the
 * button. On click, the shared view model's examListState is reset to an empty ExamListItems, and
 * then RequestNewExamRvFragment is shown on the hosting activity's support fragment manager.
 */
package app.onboarding.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.binding.RequestExamSearchSubtitleBinding
import app.onboarding2.OnboardingSharedViewModel
import com.dornerio.tbapp.onboarding.versionC.requestexam.RequestNewExamRvFragment
import com.dornerio.tbapp.resource_module.R
import examlist.ExamListItems

class RequestExamViewHolder(private val context: Context, private val binding: RequestExamSearchSubtitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(context: Context, inflater: LayoutInflater, viewGroup: ViewGroup): RequestExamViewHolder {
            val binding: RequestExamSearchSubtitleBinding = DataBindingUtil.inflate(
                inflater,
                com.dornerio.tbapp.onboarding.R.layout.request_new_exam_search_subtitle_item,
                viewGroup,
                false)
            return RequestExamViewHolder(context, binding)
        }
    }

    fun bind(onboardingSharedViewModel: OnboardingSharedViewModel) {
        // The texts and listener are set again on every bind, so a recycled holder never keeps
        // stale content.
        binding.title.text = itemView.context.getString(R.string.could_not_find_exam)
        binding.requestExamBtn.text = itemView.context.getString(R.string.request_exam)
        setupClickListener(onboardingSharedViewModel)
    }

    private fun setupClickListener(onboardingSharedViewModel: OnboardingSharedViewModel) {
        // Each bind replaces the previous listener, so a click always uses the view model passed
        // to the most recent bind.
        binding.requestExamBtn.setOnClickListener {
            onRequestExamClicked(onboardingSharedViewModel, it)
        }
    }

    private fun onRequestExamClicked(onboardingSharedViewModel: OnboardingSharedViewModel, view: View) {
        openRequestExamFragment(onboardingSharedViewModel)
    }

    private fun openRequestExamFragment(onboardingSharedViewModel: OnboardingSharedViewModel) {
        // The state is set before show is called, so observers of examListState already hold the
        // empty list when the fragment is added.
        onboardingSharedViewModel.examListState.value = ExamListItems()
        // The row's context must itself be an AppCompatActivity for this cast to succeed.
        val activity = itemView.context as AppCompatActivity
        RequestNewExamRvFragment
            .show(activity.getSupportFragmentManager())
    }
}
