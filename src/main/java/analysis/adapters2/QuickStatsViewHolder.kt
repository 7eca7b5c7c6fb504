package analysis.adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import analysis2.viewmodel.TestAnalysis2ViewModel
import app.test.databinding.QuizResultBinding
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2SingleAttemptQuickStatusItem
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.analysis2.cutoffDropDown.TestAnalysisCutOffDropDownFragment
import java.text.DecimalFormat

/**
 * Quick stats card of a single attempt's analysis: rank, score, accuracy, questions attempted,
 * percentile, t-score, best and average score, and the overall cut-off of the chosen category.
 *
 * The layout's binding (ScoreCardBinding2) fills the generic QuizResultBinding slots with these
 * ids: secondCard = rank_heading (title rank_secured_tv, thirdLabel total_rank_tv), thirdCard =
 * score_heading (fourthLabel total_score_tv), action = accuracy_heading, detail =
 * attempted_heading (secondLabel total_ques_tv), firstCard = percentile_heading, footer =
 * tscore_heading, titleText/subtitleText = secured_best/avg_score_tv, rowOneLayout = cutoff_cl
 * (rootCardText = category_name_tv, rowTwoText = cutoff_tv, leadingIcon = drop_down_iv),
 * rowTwoLayout = cutoff_cleared_cl.
 */
class QuickStatsViewHolder(private val binding: QuizResultBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES = R.layout.item_test_analysis_single_attempt_quick_stats
        private val decimalFormat = DecimalFormat("0.##")

        fun create(inflater: LayoutInflater, parent: ViewGroup): QuickStatsViewHolder {
            val binding = DataBindingUtil.inflate<QuizResultBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )
            return QuickStatsViewHolder(binding)
        }

        fun getLayoutRes() = LAYOUT_RES
    }

    fun bind(
        item: TestAnalysis2SingleAttemptQuickStatusItem,
        viewModel: TestAnalysis2ViewModel,
        lifecycle: Lifecycle,
        lifecycleOwner: LifecycleOwner
    ) {
        binding.secondCardTitle.text = item.securedRank.toString()
        binding.thirdLabel.text = "/" + item.totalStudents
        binding.thirdCardTitle.text = decimalFormat.format(item.scoreSecured)
        binding.fourthLabel.text = "/" + decimalFormat.format(item.totalScore)
        binding.actionTitle.text = item.accuracy
        binding.detailTitle.text = item.attemptedQuesCount.toString()
        binding.secondLabel.text = "/" + item.totalQuesCount
        binding.firstCardTitle.text = item.percentile
        binding.titleText.text = item.bestScore
        binding.subtitleText.text = item.avgScore

        // The t-score is shown only when the test has one.
        val tScore = item.tScore
        binding.footerLayout.visibility = if (tScore != null) View.VISIBLE else View.GONE
        binding.footerTitle.text = tScore?.let { decimalFormat.format(it) }.orEmpty()

        binding.rowTwoLayout.visibility = if (item.isCutOffCleared) View.VISIBLE else View.GONE
        bindCutOffs(item, viewModel, lifecycle, lifecycleOwner)
    }

    /**
     * With overall cut-offs, the row shows the selected category's range and the drop-down lets
     * the user pick another category (shared with the other cards through the view model).
     */
    private fun bindCutOffs(
        item: TestAnalysis2SingleAttemptQuickStatusItem,
        viewModel: TestAnalysis2ViewModel,
        lifecycle: Lifecycle,
        lifecycleOwner: LifecycleOwner
    ) {
        if (item.overAllCutOffList.isEmpty()) {
            binding.rowOneLayout.visibility = View.GONE
            return
        }
        binding.rowOneLayout.visibility = View.VISIBLE
        viewModel.selectedCategory.observe(lifecycleOwner) { selectedCategory ->
            binding.rootCardText.text = selectedCategory
            val cutoff = item.overAllCutOffList.lastOrNull { it.category?.contains(selectedCategory) == true }
            val lower = cutoff?.lowerBound
            val upper = cutoff?.upperBound
            binding.rowTwoText.text = if (lower != null && upper != null) {
                "Cut off: ${lower.toInt()}-${upper.toInt()}"
            } else {
                ""
            }
        }
        binding.rowOneLayout.setOnClickListener {
            TestAnalysisCutOffDropDownFragment(
                viewModel,
                viewModel.selectedCategory.value.orEmpty(),
                lifecycle,
                ContextCompat.getColor(it.context, com.dornerio.tbapp.resource_module.R.color.dodger_blue),
                true
            ).show(binding.leadingIcon)
        }
    }
}
