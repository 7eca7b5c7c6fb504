/*
 * Binds the question-statistics row of a practice analysis list. The stats go into the data
 * binding and are applied at once. Then three views are shown or hidden depending on whether the
 * practice contains MAMCQ questions.
 */
package app.practice.analysis

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cytano.analysis.CytaNoAnalysisViewModel
import app.databinding3.PracticeStatsBinding2
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoResponses
import com.dornerio.tbapp.models.course.practice.viewTypes.CytaNoAnalysisStatsViewType

class PracticeAnalysisStatsViewHolder(
    private val context: Context,
    private val binding: PracticeStatsBinding2
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both branches set all three views, so a recycled holder never keeps the visibility from an
     * earlier bind.
     */
    private fun updateMamcqVisibility(responses: CytaNoResponses) {
        if (responses.practiceInfoResponse.data.practice.containMAMCQ) {
            with(binding) {
                timeText.visibility = View.VISIBLE
                scoreText.visibility = View.VISIBLE
                correctBar.visibility = View.VISIBLE
            }
        } else {
            with(binding) {
                timeText.visibility = View.GONE
                scoreText.visibility = View.GONE
                correctBar.visibility = View.GONE
            }
        }
    }

    fun bind(
        viewModel: CytaNoAnalysisViewModel?,
        viewType: CytaNoAnalysisStatsViewType
    ) {
        with(binding) {
            setStats(viewType.cytaNoResponses.questionsStats)
            // Applies the stats now rather than on the next frame.
            executePendingBindings()
        }

        updateMamcqVisibility(viewType.cytaNoResponses)
    }
}
