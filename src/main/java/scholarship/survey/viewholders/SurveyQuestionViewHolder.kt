/*
 * bind clears optionsLl and inflates one row per option on every call, so rows from an earlier
 * question never remain in a recycled holder. The checked row comes from the answer in the view
 * model's answersLiveData, matched by comparing ffid with the question's qid. create inflates the
 * item layout unattached, for the RecyclerView to add.
 */
package scholarship.survey.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.scholarshipTest.survey.Question
import com.dornerio.tbapp.models.scholarshipTest.survey.SurveyAnswers
import com.dornerio.tbapp.scholarship_module.R
import scholarship.databinding.RadioButtonBinding
import scholarship.databinding.ScholarshipTestSuccessfulQuestionItemBinding
import scholarship.survey.ScholarshipSurveyViewModel

/**
 * One survey question: its text and one radio row per option (scholarship_test_survey_option_item).
 * A question holds one answer, so checking an option unchecks the others and records it through
 * ScholarshipSurveyViewModel.selectOption.
 */
class SurveyQuestionViewHolder(private val binding: ScholarshipTestSuccessfulQuestionItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(question: Question, viewModel: ScholarshipSurveyViewModel) {
        binding.questionTv.text = question.ques
        // Without this, each rebind would append a second set of rows under the first.
        binding.optionsLl.removeAllViews()
        val inflater = LayoutInflater.from(binding.root.context)
        // The option already chosen for this question, kept across rebinds.
        val chosen = (viewModel.answersLiveData.value as? SurveyAnswers)?.surveyAnswersList
            ?.firstOrNull { it.ffid == question.qid }?.mo?.firstOrNull()
        val rows = question.options.orEmpty().map { option ->
            val row: RadioButtonBinding =
                DataBindingUtil.inflate(inflater, R.layout.scholarship_test_survey_option_item, binding.optionsLl, true)
            row.radioButton.text = option.text
            // An option with a null id is never checked, even when no answer exists and chosen is
            // null too.
            row.radioButton.isChecked = option.id != null && option.id == chosen
            row to option
        }
        rows.forEach { (row, option) ->
            row.radioButton.setOnClickListener {
                // Checks the tapped row and unchecks every other row of this question, comparing
                // row bindings by identity.
                rows.forEach { (other, _) -> other.radioButton.isChecked = other === row }
                // An option without an id updates the checks on screen but records nothing.
                option.id?.let { viewModel.selectOption(question.qid, it) }
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): SurveyQuestionViewHolder = SurveyQuestionViewHolder(
            DataBindingUtil.inflate(inflater, R.layout.scholarship_test_successful_question_item, parent, false)
        )
    }
}
