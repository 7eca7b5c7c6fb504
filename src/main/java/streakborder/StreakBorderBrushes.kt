package streakborder

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import app.streak.broken.streakMessageBrush
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData

/**
 * Border of the streak card while a broken super streak shows: the broken-streak screen's own
 * border brush, for the theme given.
 */
@Composable
fun superStreakBrokenBorderBrush(isDarkTheme: Boolean, studyStreakUiData: StudyStreakUiData): Brush =
    streakMessageBrush(isDarkTheme)
