/*
 * Shows the answered questions of a practice analysis as a grid inside a list row. One adapter is
 * created per holder, using the view model and type from the first bind. The layout manager and
 * adapter are attached only the first time, and after that each bind just submits the current
 * question list.
 */
package app.practice.analysis

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cytano.analysis.CytaNoAnalysisViewModel
import app.databinding3.BaseAnswersBinding
import app.quiz.support.AppUtils
import com.dornerio.tbapp.models.course.practice.viewTypes.CytaNoAnalysisYourAnswersViewType
import ui.practice.analysis.PracticeAnalysisAdapter

class YourAnswersViewHolder(private val context: Context, private val binding: BaseAnswersBinding) :
        RecyclerView.ViewHolder(binding.root) {

    private var answersAdapter: PracticeAnalysisAdapter? = null

    private fun setupRecycler(viewModel: CytaNoAnalysisViewModel?, type: CytaNoAnalysisYourAnswersViewType) {
        if (answersAdapter == null) {
            answersAdapter = PracticeAnalysisAdapter(context, viewModel, type)
        }

        val cytaNoQuestions = type.cytaNoResponses.questionsResponse.cytaNoQuestions

        with(binding.yourAnswersRv) {
            if (layoutManager == null) {
                // The column count comes from the first bound list only, because later binds keep
                // this manager. coerceAtLeast(1) keeps the span count valid if clamping gives
                // zero, since GridLayoutManager rejects counts below one.
                layoutManager = GridLayoutManager(context, AppUtils.clampColumnCount(context, cytaNoQuestions.size).coerceAtLeast(1))
                AppUtils.clampColumnCount(context, cytaNoQuestions.size)
            }
            if (adapter == null) {
                adapter = answersAdapter
            }
        }

        answersAdapter?.submitList(cytaNoQuestions)
    }

    fun bind(
            viewModel: CytaNoAnalysisViewModel?,
            viewType: CytaNoAnalysisYourAnswersViewType
    ) {
        setupRecycler(viewModel, viewType)
    }
}
