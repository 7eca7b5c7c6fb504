/*
 * Shows practice-analysis questions in a grid: onCreateViewHolder inflates the question-grid
 * layout through data binding into a QuestionViewHolder, and onBindViewHolder passes that holder
 * the view model, the question and a shared CytaNoQuestionUtil. Items are compared by
 * XItemDiffCallback.
 */
package ui.practice.analysis

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cytano.analysis.CytaNoAnalysisViewModel
import app.databinding3.PracticeQuestionBinding3
import app.xitems.XItemDiffCallback
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoQuestion
import com.dornerio.tbapp.models.course.practice.viewTypes.CytaNoAnalysisYourAnswersViewType
import com.dornerio.tbapp.models.utils.CytaNoQuestionUtil

/**
 * viewModel may be null; it is passed as is to each holder's binding.
 */
class PracticeAnalysisAdapter(
	private var context: Context,
	private var viewModel: CytaNoAnalysisViewModel?,
	viewType: CytaNoAnalysisYourAnswersViewType
) : ListAdapter<Any, RecyclerView.ViewHolder>(XItemDiffCallback()) {

	 /**
	  * One util instance is made per adapter and handed to every bind, so all holders share it.
	  */
	 private var util:CytaNoQuestionUtil=CytaNoQuestionUtil()

	override fun getItemViewType(position: Int): Int {
		super.getItemViewType(position)
		val item = getItem(position)
		// every item is shown with the question grid layout
		return when {
			item is CytaNoQuestion -> R.layout.course_practice_analysis_item_questions_grid
			else -> R.layout.course_practice_analysis_item_questions_grid
		}
	}

	/**
	 * Every item is cast to CytaNoQuestion, so a list holding anything else throws here.
	 * The language is always "en".
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = getItem(position)
		(holder as? QuestionViewHolder)?.bind(
			viewModel,
			item as CytaNoQuestion,
			util,
			"en"
		)
	}

	override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
		val inflater = LayoutInflater.from(viewGroup.context)
		return when (i) {
			R.layout.course_practice_analysis_item_questions_grid -> {
				// attachToParent is false because RecyclerView adds the row view itself; the
				// binding is kept in the holder for later binds.
				val binding = DataBindingUtil.inflate<PracticeQuestionBinding3>(
					inflater,
					R.layout.course_practice_analysis_item_questions_grid,
					viewGroup,
					false
				)
				QuestionViewHolder(context, binding)
			}
			else -> null
		} as RecyclerView.ViewHolder
	}

}
