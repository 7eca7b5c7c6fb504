package app.ui.superstreak

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.course.listener.ModuleClickListener
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData
import dashboard.callbacks.ScreenStateActions

/**
 * The study-streak section once a super streak is reached: the animated super-streak card
 * (SuperStreakAnimationComponent, kept in its compiled form, run through this composition's composer).
 */
@Composable
fun showStreakSection(
    data: StudyStreakUiData,
    listener: ModuleClickListener?,
    uiStateListener: ScreenStateActions?
) {
    SuperStreakAnimationComponent(data, listener, uiStateListener, currentComposer, 0)
}
