package app.classanalysis

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisRankAndScoreData
import dashboard.callbacks.ActionCallbacks

/**
 * The study-hours summary above the class analysis graph: last week's hours, the weekly average
 * with its date range, and the comparison with the best in the batch when it is to be shown. A tap
 * hands on to the tab's primary action.
 */
@Composable
fun render(data: ClassAnalysisRankAndScoreData, callbacks: ActionCallbacks) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { callbacks.onPrimaryAction() }
            .padding(16.dp)
    ) {
        if (data.lastWeekHoursSpentText.isNotEmpty()) {
            Text(text = data.lastWeekHoursSpentText, style = MaterialTheme.typography.h6)
        }
        if (data.weeklyAverage.isNotEmpty()) {
            Text(
                text = "${data.weeklyAverage} (${data.weeklyAverageStartDate} - ${data.weeklyAverageEndDate})",
                style = MaterialTheme.typography.body2
            )
        }
        if (data.showComparison && data.studyHoursComparison.isNotEmpty()) {
            Text(text = data.studyHoursComparison, style = MaterialTheme.typography.caption)
        }
    }
}
