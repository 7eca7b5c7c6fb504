/*
 * Draws a full-screen card telling the user that their study streak has ended. The card shows a
 * circular fire badge, a title, the longest-streak value from the passed StudyStreakUiData, and a
 * message band at the bottom. Each colour is picked from whether the MaterialTheme palette is
 * light or dark, and three brush helpers supply the vertical gradients. Once the card has been on
 * screen for five seconds, a one-shot effect calls the optional listener and then the optional
 * screen-state actions.
 */
package app.streak.broken

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData
import com.dornerio.tbapp.resource_module.R
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import app.course.listener.ModuleClickListener
import dashboard.callbacks.ScreenStateActions
import app.ui.modifiers.coloredShadow
import app.ui.typography.black
import app.ui.typography.blue50
import app.ui.typography.blue50Alt
import app.ui.typography.bodyStyle
import app.ui.typography.cyan200
import app.ui.typography.cyan300
import app.ui.typography.green200
import app.ui.typography.green50
import app.ui.typography.grey50
import app.ui.typography.grey500
import app.ui.typography.grey700
import app.ui.typography.headingStyle
import app.ui.typography.lightMessageBackground
import app.ui.typography.orange600
import app.ui.typography.red400
import app.ui.typography.streakHighlight
import app.ui.typography.subHeading2
import app.ui.typography.surfaceBlue
import app.ui.typography.titleTB3

/**
 * Draws a 36 dp circular badge holding a 16 dp fire icon, with a soft blue shadow, a gradient ring
 * and a gradient fill.
 */
@Composable
fun StreakFireIcon(
    modifier: Modifier
) {
    val isDark = !MaterialTheme.colors.isLight
    // The shadow is applied before clip, so the circle clip does not cut it off. Clip comes before
    // border and background, so both fill the circle and not a square.
    Box(
        modifier = modifier
            .width(36.dp)
            .height(36.dp)
            .coloredShadow(
                shadowColor = surfaceBlue,
                shadowOpacity = 0.24f,
                blurRadius = 30.dp,
                borderRadius = 15.dp,
                offsetY = 6.dp,
                offsetX = 0.dp
            )
            .clip(CircleShape)
            .border(1.5.dp, streakMessageBrush(isDark), CircleShape)
            .background(inverseStreakCardBrush()),
        contentAlignment = Alignment.Center
    ) {
        // The icon takes the ended-streak title as its accessibility text, so screen readers
        // announce the same text as the heading.
        Icon(
            modifier = Modifier.size(16.dp),
            painter = painterResource(R.drawable.ic_streak_fire),
            contentDescription = stringResource(R.string.super_streak_ended_title),
            tint = if (isDark)
                cyan200
            else
                grey500
        )
    }
}

/**
 * Either callback may be null, and then that step is skipped.
 */
@Composable
fun SuperStreakBrokenUIComponent(
    studyStreakUiData: StudyStreakUiData,
    moduleClickListener: ModuleClickListener?,
    screenStateActions: ScreenStateActions?
) {
    val isDark = !MaterialTheme.colors.isLight
    // The gradient behind the whole card comes from streakCardBrush with the current theme flag.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(streakCardBrush(isDark)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Reports the broken streak as seen once it has been shown for five seconds.
            LaunchedEffect(Unit) {
                // If the card leaves composition before the delay ends, the effect is cancelled,
                // and neither callback runs.
                delay(5.seconds)
                // This runs before onStart, so a listener sees the streak reported as seen before
                // the screen-state start call.
                moduleClickListener?.onPostStreakSeen("StreakBroken")
                screenStateActions?.onStart()
            }
            // With weight(1f), this column takes the height the message row leaves over, which
            // pins that row to the bottom of the card.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                StreakFireIcon(Modifier)
                Text(
                    modifier = Modifier
                        .padding(top = 10.dp),
                    text = stringResource(R.string.super_streak_ended_title),
                    style = headingStyle,
                    color = if (isDark)
                        cyan300
                    else
                        streakHighlight
                )
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp),
                    text = stringResource(R.string.your_longest_streak_title),
                    style = bodyStyle,
                    color = MaterialTheme.colors.black
                )
                // The longest-streak text is shown exactly as StudyStreakUiData gives it, with no
                // formatting here.
                Text(
                    modifier = Modifier
                        .padding(top = 5.dp),
                    text = studyStreakUiData.maxStreakText,
                    style = titleTB3,
                    color = MaterialTheme.colors.onSurface
                )
            }
            // The band's background is switched by theme, separately from the card gradient behind
            // it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(if (isDark) blue50Alt else lightMessageBackground),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    modifier = Modifier
                        .padding(10.dp),
                    text = stringResource(R.string.super_streak_ended_message),
                    style = subHeading2,
                    textAlign = TextAlign.Center,
                    color = if (isDark)
                        MaterialTheme.colors.grey700
                    else
                        MaterialTheme.colors.black

                )
            }
        }
    }
}

/**
 * isDark defaults to false, so a call with no argument gets the light gradient.
 */
@Composable
fun streakCardBrush(
    isDark: Boolean = false
): Brush =
    if (isDark) {
        Brush.verticalGradient(
            listOf(
                grey50,
                blue50Alt
            )
        )
    } else {
        // Compose spaces gradient colours evenly. With four entries, green50 is solid over the top
        // third, blends over the middle third, and green200 is solid over the bottom third.
        Brush.verticalGradient(
            listOf(
                green50,
                green50,
                green200,
                green200
            )
        )
    }

/**
 * Unlike the other two helpers, this one reads the theme itself and takes no flag.
 */
@Composable
fun inverseStreakCardBrush(): Brush =
    if (!MaterialTheme.colors.isLight) {
        Brush.verticalGradient(
            listOf(
                blue50,
                blue50Alt
            )
        )
    } else {
        // Three evenly spaced stops put orange600 at the middle and the bottom. The top half
        // blends from green200 to orange, and the bottom half is solid orange.
        Brush.verticalGradient(
            listOf(
                green200,
                orange600,
                orange600
            )
        )
    }

/**
 * Supplies the 1.5 dp ring around the fire badge. Both variants end in streakHighlight, so only
 * the top colour of the ring changes with the theme.
 */
@Composable
fun streakMessageBrush(
    isDark: Boolean
): Brush =
    if (isDark) {
        // In dark mode the ring runs from red400 at the top to streakHighlight at the bottom.
        Brush.verticalGradient(
            listOf(
                red400,
                streakHighlight
            )
        )
    } else {
        // In light mode the ring starts at green50, the same colour as the top of the light card
        // gradient.
        Brush.verticalGradient(
            listOf(
                green50,
                streakHighlight
            )
        )
    }
