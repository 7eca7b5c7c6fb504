/*
 * Holds one data-bound question cell: bind sets the binding's view model and question, then passes
 * the title text view, the question, the language and the util to
 * CircleQuestionStyler.applyCircleStyle.
 */
package ui.practice.analysis

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.cytano.analysis.CytaNoAnalysisViewModel
import app.databinding3.PracticeQuestionBinding3
import app.practice.questionstyle.CircleQuestionStyler
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil

class QuestionViewHolder(private val context: Context,private val binding: PracticeQuestionBinding3):RecyclerView.ViewHolder(binding.root) {

	fun bind(
		it: CytaNoAnalysisViewModel?,
		question: CytaNoQuestion,
		util: CytaNoQuestionUtil,
		language: String
	) {
	 // The view model may be null here, as PracticeAnalysisAdapter allows.
	 binding.viewModel =it
		binding.question=question

		CircleQuestionStyler.applyCircleStyle(context,binding.titleText,question,language, util)
	}
}
