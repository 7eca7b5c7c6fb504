/*
 * Shows a full-card celebration for a reached daily goal: a tick image, a title and a "reached"
 * label sit above the streak progress row, and a confetti Lottie animation is laid over them in
 * the same Box. When the confetti reaches its last frame, the completion callback reports the
 * streak as seen with the tag "DailyStreak" and then calls onStop on the screen actions, skipping
 * either call whose receiver is null. dailyGoalBrush picks the background gradient from whether
 * the Material colors are light.
 */
package app.streak.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData
import com.dornerio.tbapp.resource_module.R
import app.ui.theme.accentColor
import app.ui.typography.darkBackground as darkBackgroundColor
import app.ui.typography.lightBackground as lightBackgroundColor
import app.ui.typography.textPrimary as primaryTextColor
import app.ui.typography.smallTextStyle
import app.ui.typography.titleTextStyle
import dashboard.callbacks.ScreenStateActions as StreakScreenActions
import app.course.listener.ModuleClickListener as PostStreakSeenListener

@Composable
fun playConfettiAnimation(
    modifier: Modifier,
    onFinish: () -> Unit
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.confetti_lottie_animation)
    )
    // Speed 0.5f plays the animation at half its authored rate, so a 2 second composition takes
    // about 4 seconds. With the default single iteration, progress stops at exactly 1.0f, and the
    // end check below relies on that.
    val progress by animateLottieCompositionAsState(composition, speed = 0.5f)
    LottieAnimation(
        composition,
        progress,
        modifier
    )
    // Notify once the confetti has played to its end
    val finished = progress == 1.0f
    // If finished later becomes false, the effect restarts, but its body does nothing because of
    // the guard.
    LaunchedEffect(finished) {
        // This runs as an effect keyed on reaching the end, so recomposition while progress is
        // still 1.0f does not call onFinish again.
        if (finished) {
            onFinish()
        }
    }
}

@Composable
fun DailyGoalContent(
    studyStreakUiData: StudyStreakUiData,
    onPostStreakSeen: PostStreakSeenListener?,
    screenActions: StreakScreenActions?
) {
    // Dark mode is taken as the inverse of the theme's isLight flag, so it follows the active
    // MaterialTheme colors rather than any system setting.
    val isDarkTheme = !MaterialTheme.colors.isLight
    Box(
        modifier = Modifier.fillMaxSize().background(dailyGoalBrush(isDarkTheme)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight(1.0f) gives this column all the height the progress row leaves over. The tick
            // and labels are then centred in that space, and StudyStreakProgress sits beneath
            // them.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1.0f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val dailyGoalTitle = R.string.daily_goal_title
                val reachedTitle = R.string.reached_label
                // The title and the reached label are joined with a space, so a screen reader
                // announces both for the tick image.
                val contentDescription = "${stringResource(dailyGoalTitle)} ${stringResource(reachedTitle)}"
                Image(
                    painter = painterResource(R.drawable.green_tick),
                    contentDescription = contentDescription,
                    modifier = Modifier.width(32.dp).height(32.dp)
                )
                val text = stringResource(dailyGoalTitle)
                val style = titleTextStyle
                val color = MaterialTheme.colors.primaryTextColor
                Text(
                    text = text,
                    modifier = Modifier.padding(top = 8.dp),
                    color = color,
                    style = style
                )
                val reachedTitleString = stringResource(reachedTitle)
                val regularTextSmall = smallTextStyle
                val success = MaterialTheme.colors.onSurface
                Text(
                    text = reachedTitleString,
                    modifier = Modifier.padding(top = 4.dp),
                    color = success,
                    style = regularTextSmall
                )
            }
            StudyStreakProgress(
                Modifier.fillMaxWidth(),
                studyStreakUiData,
                onPostStreakSeen
            )
        }
        // Box children are drawn in order, so the confetti, declared after the Column, draws over
        // the card content. The 45dp bottom padding shifts it up from the centred position.
        playConfettiAnimation(
            Modifier.fillMaxWidth().padding(bottom = 45.dp),
            onFinish = {
                if (onPostStreakSeen != null) {
                    // The listener is given the fixed tag "DailyStreak" whatever the status in
                    // studyStreakUiData is.
                    onPostStreakSeen.onPostStreakSeen("DailyStreak")
                }
                if (screenActions != null) {
                    screenActions.onStop()
                }
            }
        )
    }
}

/**
 * Both branches build a three-stop vertical gradient with the stops evenly spaced. In dark mode
 * the accent colour goes from 0.24 alpha at the top to 0.16 at the middle, then blends into the
 * dark background at the bottom. In light mode the fixed colour repeats for the top two stops, so
 * the top half is solid before it fades into the light background.
 */
fun dailyGoalBrush(isDarkTheme: Boolean): Brush {
    if (isDarkTheme) {
        return Brush.verticalGradient(
            listOf(
                accentColor.copy(alpha = 0.24f),
                accentColor.copy(alpha = 0.16f),
                darkBackgroundColor
            )
        )
    } else {
        return Brush.verticalGradient(
            listOf(
                Color(0xFFE4FEEF),
                Color(0xFFE4FEEF),
                lightBackgroundColor
            )
        )
    }
}
