/*
 * Shows a dashboard card with two stats, questions attempted and accuracy, each as the user's
 * value over the batch's. The holder's view is a ComposeView made in code. bind replaces its
 * composition with the given data on every call, and StatRow draws one label, the value pair and
 * an optional comparison line. Comparison text is passed only when showComparison is true, and an
 * empty string hides the line.
 */
package app.dashboard.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.ui.typography.AppTheme
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisQuestionAttemptedAndAnalysisData
import com.dornerio.tbapp.resource_module.R
import java.util.Locale

/**
 * Study-stats card of the course dashboard: questions attempted and accuracy, the user's beside
 * the batch's, with the comparison lines when showComparison is set.
 */
class ClassAnalysisQuestionAttemptedViewHolder(
    private val composeView: ComposeView
) : RecyclerView.ViewHolder(composeView) {

    companion object {
        /** View type of this card in the dashboard adapter. */
        val layoutRes: Int = com.dornerio.tbapp.R.layout.item_select_dashboard_attempted_and_accuracy

        /**
         * The card is a new ComposeView on the parent's context; no layout is inflated.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): ClassAnalysisQuestionAttemptedViewHolder =
            ClassAnalysisQuestionAttemptedViewHolder(ComposeView(parent.context))
    }

    fun bind(data: ClassAnalysisQuestionAttemptedAndAnalysisData) {
        // setContent replaces any earlier content, so a recycled holder shows only the latest
        // data.
        composeView.setContent {
            AppTheme {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    // Counts are shown with toString, so a count of 12 against 340 reads "12" and
                    // " / 340".
                    StatRow(
                        stringResource(R.string.question_attempted),
                        data.myQuestionAttemptedCount.toString(),
                        data.batchInBatchQuestionAttmptedCount.toString(),
                        if (data.showComparison) data.questionComparison else ""
                    )
                    StatRow(
                        stringResource(R.string.accuracy),
                        formatPercent(data.myAccuracy),
                        formatPercent(data.batchInBatchAccuracy),
                        if (data.showComparison) data.accuracyComparison else ""
                    )
                }
            }
        }
    }

    /**
     * Locale.ENGLISH keeps the dot as the decimal separator, and %% gives a literal percent sign,
     * so 87.456 becomes "87.5%".
     */
    private fun formatPercent(value: Double): String = String.format(Locale.ENGLISH, "%.1f%%", value)

    @Composable
    private fun StatRow(label: String, mine: String, batch: String, comparison: String) {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            Text(text = label, style = MaterialTheme.typography.subtitle2)
            Row {
                Text(text = mine, style = MaterialTheme.typography.h6)
                Text(text = " / $batch", style = MaterialTheme.typography.body2)
            }
            // An empty comparison adds no caption, which is how showComparison false hides the
            // line.
            if (comparison.isNotEmpty()) {
                Text(text = comparison, style = MaterialTheme.typography.caption)
            }
        }
    }
}
