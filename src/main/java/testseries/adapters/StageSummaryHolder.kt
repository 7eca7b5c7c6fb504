/*
 * Binds one stage's summary card: the stage name, all-India rank out of total students, and
 * average score out of the maximum score. Stages numbered odd get a violet badge background.
 * Counts pass through formatCount. The call-to-action text and the whole row both report the stage
 * through AttemptClickListener.onStageClicked, using UiUtils' throttled click listener.
 */
package testseries.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.paging.TextFormatter
import app.testseries.binding.ScoreStatsBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_test_series.testSeriesAnalysis.models.TestSeriesStageSummaryData
import com.dornerio.tbapp.base_test_series_module.R
import contextbinding.AttemptClickListener
import java.text.DecimalFormat

class StageSummaryHolder(private val binding: ScoreStatsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        stageData: TestSeriesStageSummaryData,
        clickListener: AttemptClickListener
    ) {
        // The card is hidden for stage "none" and shown again for other stages, since holders
        // are recycled.
        if (stageData.stage.equals("none")) {
            binding.stageCv.visibility = View.GONE
        } else {
            binding.stageCv.visibility = View.VISIBLE
        }
        binding.stageTv.text = TextFormatter.format(stageData.stage)
        // Rank and total both go through formatCount; for example, rank 532 of 15234 students
        // shows "532" and "/15.2K".
        binding.airScoredTv.text = formatCount(stageData.allIndiaRank)
        binding.airTotalTv.text = "/" + formatCount(stageData.totalStudents)
        // The average uses one decimal in the default locale, so 45.67 shows "45.7". toInt drops
        // the fraction of the max score, so 99.9 shows "/99".
        binding.avgscoreScoredTv.text = String.format("%.1f", stageData.averageScore)
        binding.avgscoreTotalTv.text = "/" + stageData.maxScore.toInt()
        // Stage numbers 1, 3, 5 and so on get the violet gradient badge; even stage numbers set no
        // background here.
        if (stageData.stageNo % 2 != 0) {
            binding.stageFl.background = itemView.resources.getDrawable(R.drawable.bg_badge_violet_gradient)
        }

        // with(UiUtils) brings setThrottledClickListener into scope as an extension on the views.
        with(UiUtils) {
            binding.checkAnalysisCtaTv.setThrottledClickListener {
                clickListener.onStageClicked(stageData.stage, itemView.context)
            }

            binding.root.setThrottledClickListener {
                clickListener.onStageClicked(stageData.stage, itemView.context)
            }
        }

    }

    // Counts above 9999 are shortened to thousands, e.g. 12.3K
    private fun formatCount(count: Int): String {
        // 9999 stays "9999". 10000 becomes "10K" because the "0.#" pattern drops a zero fraction.
        // 12345 becomes 12.345, formatted "12.3", giving "12.3K".
        return if (count > 9999) {
            val value = DecimalFormat("0.#")
            value.format(count / 1000.0) + "K"
        } else {
            "$count"
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): StageSummaryHolder {
            val viewDataBinding = DataBindingUtil.inflate<ScoreStatsBinding>(inflater, getLayoutRes(), parent, false)
            return StageSummaryHolder(viewDataBinding)
        }

        @LayoutRes
        fun getLayoutRes(): Int = R.layout.item_test_series_stage_summary
    }

}
