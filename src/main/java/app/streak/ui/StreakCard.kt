/*
 * Decides what a 180dp rounded streak card shows from the streakStatus string and two state flows
 * on the screen actions. isEnabled marks the super streak icon as visible. While it is true, the
 * broken border is dropped and the broken content is masked by a copy of the data whose status is
 * "NoStreak". For any status other than "DailyStreak", pairState's first value switches, with
 * animation, to the daily goal celebration, and its second value is passed on as the icon-only
 * flag. With null screen actions, both flows read as false.
 */
package app.streak.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData
import app.ui.theme.accentColor
import app.ui.typography.darkBackground as darkBackgroundColor
import app.ui.typography.lightBackground as lightBackgroundColor
import dashboard.callbacks.ScreenStateActions as StreakScreenActions
import streakborder.superStreakBrokenBorderBrush
import streakcard.streakCardBackgroundColor
import app.course.listener.ModuleClickListener as PostStreakSeenListener
import app.streak.broken.SuperStreakBrokenUIComponent as SuperStreakBrokenContent

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun StreakCard(
    studyStreakUiData: StudyStreakUiData,
    onPostStreakSeen: PostStreakSeenListener?,
    screenActions: StreakScreenActions?
) {
    val isDarkTheme = !MaterialTheme.colors.isLight
    // collectAsState on the flow subscribes for as long as this card is composed, so changes to
    // isEnabled recompose the card.
    val superStreakIconsVisibilityFlow = screenActions?.isEnabled
    val visibility = superStreakIconsVisibilityFlow?.collectAsState()
    val isSuperStreakIconVisible = visibility?.value ?: false
    val breakShape = RoundedCornerShape(12.dp)
    // Border choice: "SuperStreakBroken" with the icon hidden gets the broken border,
    // "DailyStreakReached" gets the streakBackground gradient, and every other case gets null,
    // meaning no border. For example, "SuperStreakBroken" while the icon is visible falls to the
    // else branch, fails the reached check, and ends up with no border.
    val container = if (!isSuperStreakIconVisible && "SuperStreakBroken" == studyStreakUiData.streakStatus) {
        BorderStroke(1.dp, superStreakBrokenBorderBrush(isDarkTheme, studyStreakUiData))
    } else {
        val notReachedShape = if ("DailyStreakReached" == studyStreakUiData.streakStatus) {
            BorderStroke(1.dp, streakBackground(isDarkTheme, studyStreakUiData))
        } else null
        notReachedShape
    }
    val cardElevation = 2.dp
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 1.dp, end = 1.dp, bottom = 3.dp),
        shape = breakShape,
        border = container,
        elevation = cardElevation
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(streakCardBackgroundColor())
                .height(180.dp),
            contentAlignment = Alignment.Center
        ) {
            // "DailyStreak" never reads pairState, so this status always shows the plain content
            // with the icon-only flag forced to false.
            if ("DailyStreak" == studyStreakUiData.streakStatus) {
                StudyStreakCardContent(
                    studyStreakUiData,
                    onPostStreakSeen,
                    screenActions,
                    false
                )
            } else {
                val superStreakNavigationFlow = screenActions?.pairState
                val tuple = superStreakNavigationFlow?.collectAsState()
                // Without screen actions the pair defaults to (false, false), which shows the
                // broken content or the plain content, never the celebration.
                val containerShadow = tuple?.value ?: (false to false)
                val shouldShowSuperStreakCard = containerShadow.component1()
                val shouldShowSuperStreakIconOnly = containerShadow.component2()
                // While the icon is visible, the content below reads a copy whose status is
                // NoStreak, so the broken branch cannot match; the shared ui data keeps its status
                // and its content shows again once the icon hides.
                val studyStreakUiData = if (isSuperStreakIconVisible) studyStreakUiData.copy(streakStatus = "NoStreak") else studyStreakUiData
                // The lambda must branch on targetState rather than the outer flag, so that the
                // outgoing and incoming contents each render their own state during the
                // transition.
                AnimatedContent(targetState = shouldShowSuperStreakCard) { targetState ->
                    if (!targetState && "SuperStreakBroken" == studyStreakUiData.streakStatus) {
                        // The broken content appears only when the card flag is false, the status
                        // is broken and the icon is hidden, since a visible icon has replaced the
                        // status with "NoStreak".
                        SuperStreakBrokenContent(
                            studyStreakUiData,
                            onPostStreakSeen,
                            screenActions
                        )
                    } else if (targetState && ("DailyStreakReached" == studyStreakUiData.streakStatus || "DailyStreak" == studyStreakUiData.streakStatus)) {
                        DailyGoalContent(
                            studyStreakUiData,
                            onPostStreakSeen,
                            screenActions
                        )
                    } else {
                        // This is the fallback for every remaining combination, including a broken
                        // status while the card flag is true.
                        StudyStreakCardContent(
                            studyStreakUiData,
                            onPostStreakSeen,
                            screenActions,
                            shouldShowSuperStreakIconOnly
                        )
                    }
                }
            }
        }
    }
}

fun getCardSpacing(): Dp {
    return 15.dp
}

/**
 * Used as the border brush for a "DailyStreakReached" card. The top colour fades into the
 * background by the midpoint, and the lower half is solid background.
 */
@Composable
fun streakBackground(isDarkTheme: Boolean, studyStreakUiData: StudyStreakUiData): Brush {
    val backgroundBrush = if (isDarkTheme) {
        Brush.verticalGradient(
            listOf(
                accentColor,
                darkBackgroundColor,
                darkBackgroundColor
            )
        )
    } else {
        Brush.verticalGradient(
            listOf(
                Color(0xFF58DB8E),
                lightBackgroundColor,
                lightBackgroundColor
            )
        )
    }
    return backgroundBrush
}
