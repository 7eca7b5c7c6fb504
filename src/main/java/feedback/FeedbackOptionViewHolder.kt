/*
 * Renders one feedback option as a checkable button inside a clickable row and reports a selection
 * to the shared view model. create inflates the option layout through data binding. bind sets the
 * text, clears the check state and installs the listeners. A tap anywhere on the row checks the
 * button, which fires the check listener, and that posts the option id together with the question
 * id.
 */
package feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.lorvelin.AudioIssueBaseBinding
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.response.Option
import com.dornerio.tbapp.tb_super.R

class FeedbackOptionViewHolder(private val binding: AudioIssueBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(clickListener: SyriLinSharedViewModel, feedbackFormQuestionOption: Option, questionId: String) {
        binding.audioIssueButton.text = feedbackFormQuestionOption.text
        binding.rootLayout.setOnClickListener(::selectOption)
        // This is cleared while the previous row's listener is still attached. That listener
        // ignores unchecked changes, so recycling a checked holder posts nothing.
        binding.audioIssueButton.isChecked = false
        binding.audioIssueButton.setOnCheckedChangeListener { button, checked ->
            onOptionChecked(
                clickListener = clickListener,
                feedbackFormQuestionOption = feedbackFormQuestionOption,
                questionId = questionId,
                button = button,
                checked = checked
            )
        }

    }

    private fun selectOption(view: View) {
        // This only checks the button. If it is already checked, the state does not change, the
        // listener is not called again and no repeat post happens.
        binding.audioIssueButton.isChecked = true
    }

    private fun onOptionChecked(
        clickListener: SyriLinSharedViewModel,
        feedbackFormQuestionOption: Option,
        questionId: String,
        button: CompoundButton,
        checked: Boolean
    ) {
        // Unchecking is ignored, so only a change to checked posts. A null option id goes through
        // orEmpty instead of being passed as null.
        if (checked) {
            clickListener.postFeedbackOption(optionId = feedbackFormQuestionOption.id.orEmpty(), questionId = questionId)
        }
    }


    companion object {
        val layoutId: Int
            get() = R.layout.layout_super_feedback_option_item

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): FeedbackOptionViewHolder {
            val binding = DataBindingUtil.inflate<AudioIssueBaseBinding>(inflater, layoutId, viewGroup, false)
            return FeedbackOptionViewHolder(binding)
        }
    }

}
