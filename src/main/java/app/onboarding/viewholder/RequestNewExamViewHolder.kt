/*
 * Shows a button row that opens the request-new-exam fragment. bind must run before the button
 * responds to clicks. A click first posts an empty ExamListItems on the default EventBus. It then
 * resolves an AppCompatActivity from the row's context, either directly or through one
 * ContextThemeWrapper layer, and shows RequestNewExamRvFragment on that activity's support
 * fragment manager.
 */
package app.onboarding.viewholder

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.binding.ContinueButtonBaseBinding
import com.dornerio.tbapp.onboarding.R
import com.dornerio.tbapp.onboarding.versionC.requestexam.RequestNewExamRvFragment
import examlist.ExamListItems
import de.greenrobot.event.EventBus

class RequestNewExamViewHolder(private val context: Context, private val binding: ContinueButtonBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    private fun handleClick(view: View) {
        openRequestExamFragment()
    }

    private fun openRequestExamFragment() {
        // A plain post reaches only subscribers registered at this moment, and it happens before
        // the fragment exists.
        EventBus.getDefault().post(ExamListItems())

        // This check must come first: Activity is itself a ContextThemeWrapper, so testing the
        // wrapper first would unwrap a real activity. If neither branch matches, nothing is shown.
        if (itemView.getContext() is AppCompatActivity) {
            val activity = itemView.getContext() as AppCompatActivity
            RequestNewExamRvFragment.show(activity
                .getSupportFragmentManager())
        } else if (itemView.getContext() is ContextThemeWrapper) {
            // Themed contexts wrap the hosting activity
            val context =
                (itemView.getContext() as ContextThemeWrapper).getBaseContext()
            // Only one wrapper layer is peeled off, so the base context has to be the activity
            // itself.
            RequestNewExamRvFragment.show((context as AppCompatActivity)
                .getSupportFragmentManager())
        }
    }

    fun bind() {
        // The clicked view is forwarded, but handleClick does not use it.
        binding.continueBtn.setOnClickListener { view: View ->
            handleClick(
                view
            )
        }
    }

    companion object {
        fun create(
            context: Context,
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): RequestNewExamViewHolder {
            val binding = DataBindingUtil.inflate<ContinueButtonBaseBinding>(
                inflater,
                R.layout.request_new_exam_item,
                viewGroup,
                false
            )
            return RequestNewExamViewHolder(context, binding)
        }
    }
}
