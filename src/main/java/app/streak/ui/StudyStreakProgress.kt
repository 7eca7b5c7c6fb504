package app.streak.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.course.listener.ModuleClickListener
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData

/**
 * The week's study-time bars (one per entry of timeSpentLog, as the streak section shows them)
 * under the daily-goal celebration. The bars show their progress as it stands, without the fill
 * animation, so nothing is reported back while the celebration plays.
 */
@Composable
fun StudyStreakProgress(
    modifier: Modifier,
    studyStreakUiData: StudyStreakUiData,
    onPostStreakSeen: ModuleClickListener?
) {
    Row(
        modifier = modifier.padding(start = 12.dp, end = 12.dp, bottom = timeLogsTopPadding),
        horizontalArrangement = Arrangement.SpaceAround
    ) {
        studyStreakUiData.timeSpentLog.orEmpty().forEach { timeLog ->
            TimeLogItem(timeLog, parent = null, showProgress = false)
        }
    }
}
