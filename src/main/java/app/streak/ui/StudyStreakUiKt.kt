/*
 * Draws a study-streak card in Jetpack Compose: a header built by StudyStreakCardContent, a row of
 * per-day time-log bars, a divider shown only in the light theme, and a footer StudyStreakCard,
 * all placed in one ConstraintLayout. TimeLogItem sends each log entry, by its TimeLogStatus, to
 * one of four bar composables. The bars share fixed size constants and small colour helpers that
 * choose a dark or light palette value from MaterialTheme.colors.isLight. The in-progress bar
 * animates from zero to its progress on first composition. When showProgress is true, it passes
 * the settled value to the parent's setScale.
 */
package app.streak.ui

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData
import com.dornerio.tbapp.models.tb_super.analytics.ui.TimeLogStatus
import com.dornerio.tbapp.models.tb_super.analytics.ui.TimeSpentLogUiData
import com.dornerio.tbapp.resource_module.R
import app.course.listener.ModuleClickListener as StudyStreakActionListener
import app.ui.typography.resolveCardColor
import theme.dailyGoalTextColor
import theme.dailyGoalTextStyle
import theme.darkFutureTrackColor
import theme.darkMissedColor
import theme.darkProgressColor
import app.ui.typography.dividerColor
import theme.goalReachedColor
import theme.inProgressAccentColor
import theme.inProgressBorderColor
import theme.labelTextStyle
import theme.lightFutureTrackColor
import theme.lightInProgressTrackColor
import theme.lightMissedColor
import theme.lightMissedLabelColor
import theme.lightMissedTrackColor
import theme.lightProgressColor
import theme.missedAccentColor
import theme.onProgressLabelColor
import theme.pendingLabelColor
import dashboard.callbacks.ScreenStateActions
import androidx.compose.animation.core.LinearEasing

/**
 * Requires studyStreakUiData.timeSpentLog to be non-null, because the row below dereferences it
 * with !! and throws a NullPointerException otherwise. headerAction goes only to the footer card.
 * parentScope and showProgress go to both the header content and every time-log item.
 */
@Composable
fun StudyStreakSection(
    studyStreakUiData: StudyStreakUiData,
    headerAction: StudyStreakActionListener?,
    parentScope: ScreenStateActions?,
    showProgress: Boolean = true
) {
    // Computed once per composition and used twice: to decide whether the divider exists and as a
    // key for the time-log constraints. A theme switch therefore rebuilds both together.
    val isDarkMode = !MaterialTheme.colors.isLight

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.resolveCardColor())
    ) {
        // The divider reference is created in both themes, but only the light-theme branch below
        // binds it to a composable.
        val (header, timeLogs, divider, footer) = createRefs()

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(header) { top.linkTo(parent.top) }
                .padding(
                    start = getCardSpacing(),
                    top = 25.dp,
                    end = getCardSpacing()
                )
        ) {
            // The header content receives null in its second argument. The caller's headerAction
            // is wired to the footer StudyStreakCard instead.
            StudyStreakCardContent(studyStreakUiData, null, parentScope, showProgress)
        }

        Box(
            modifier = Modifier
                .constrainAs(
                    timeLogs,
                    remember(isDarkMode, divider, footer) {
                        // The constraint object is remembered against the theme flag and both
                        // references. It is rebuilt only when the divider appears or disappears,
                        // or a reference changes, not on every recomposition.
                        ConditionalTopConstraints(isDarkMode, divider, footer)
                    }
                )
                .padding(start = 12.dp, top = timeLogsTopPadding, end = 12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                // Emits one TimeLogItem per entry in list order, and SpaceAround spreads them
                // evenly across the width. An empty list leaves the row empty.
                studyStreakUiData.timeSpentLog!!.forEach { timeLog ->
                    TimeLogItem(
                        timeLog,
                        parent = parentScope,
                        showProgress
                    )
                }
            }
        }

        // thin separator line, shown in the light theme only
        if (!isDarkMode) {
            // A 0.5 dp full-width Surface acts as the separator line. It is constrained relative
            // to the footer reference.
            Surface(
                modifier = Modifier
                    .constrainAs(divider, remember(footer) { TopBottomStartConstraints(footer) })
                    .fillMaxWidth()
                    .background(dividerColor)
                    .height(0.5.dp),
                shape = RectangleShape,
                elevation = 20.dp
            ) {}
        }

        // The footer is pinned to the bottom of the parent, which the divider and time-log
        // constraints reference through footer.
        StudyStreakCard(
            Modifier.constrainAs(footer) { bottom.linkTo(parent.bottom) },
            studyStreakUiData,
            headerAction
        )
    }
}

@Composable
fun TimeLogItem(
    timeLog: TimeSpentLogUiData,
    parent: ScreenStateActions?,
    showProgress: Boolean = true,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Any status other than FUTURE, COMPLETED or MISSED falls through to the in-progress bar.
        // That is the only path that receives parent and showProgress.
        when (timeLog.state) {
            TimeLogStatus.FUTURE -> FutureTimeLog(timeLog)
            TimeLogStatus.COMPLETED -> CompletedTimeLog(timeLog)
            TimeLogStatus.MISSED -> MissedTimeLog(timeLog)
            else -> InProgressTimeLog(timeLog, parent, showProgress)
        }
    }
}

@Composable
fun DailyGoalReached(modifier: Modifier = Modifier, studyStreakUiData: StudyStreakUiData) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = buildAnnotatedString {
                // The plain daily-goal text comes first. The reached label is then appended with a
                // leading space, in bold goalReachedColor, while the rest uses dailyGoalTextColor.
                append(stringResource(R.string.daily_goal_text))
                withStyle(
                    style = SpanStyle(
                        color = goalReachedColor,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(" " + stringResource(R.string.reached_label))
                }
            },
            color = MaterialTheme.colors.dailyGoalTextColor,
            style = labelTextStyle,
            modifier = Modifier
                .padding(top = 2.dp)
        )
        Image(
            painter = painterResource(R.drawable.ic_daily_goal_reached),
            contentDescription = stringResource(R.string.remark_well_done),
            modifier = Modifier
                .padding(horizontal = 3.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

@Composable
fun IconLabel(modifier: Modifier = Modifier, studyStreakUiData: StudyStreakUiData) {
    // A null targetTime shows as the literal "NA". Otherwise its toString() value is used.
    val timeAccruedInput = if (studyStreakUiData.targetTime != null) studyStreakUiData.targetTime.toString() else "NA"
    val goalLabel = stringResource(R.string.user_daily_goal_label)
    // Replaces "{time}" in the localized label without regard to case, so "{TIME}" also matches.
    // For example, with targetTime 30 the placeholder becomes "30". The remember has no keys, so
    // the text computed on first composition is kept even if targetTime later changes.
    val text = remember { goalLabel.replace("{time}", timeAccruedInput, ignoreCase = true) }

    Text(
        text = text,
        color = MaterialTheme.colors.dailyGoalTextColor,
        style = dailyGoalTextStyle,
        modifier = Modifier
            .padding(top = 2.dp)
    )
}

@Composable
fun MissedTimeLog(
    timeLogData: TimeSpentLogUiData
) {
    Box {
        // Progress is fixed at 0, so only the missed track shows. The border is drawn in the same
        // missedColor as the fill.
        LinearProgressIndicator(
            progress = 0f,
            backgroundColor = missedTrackColor(),
            color = missedColor(),
            modifier = Modifier
                .padding(1.dp)
                .size(progressBarWidth, progressBarHeight)
                .clip(RoundedCornerShape(8.dp))
                .border(0.8.dp, missedColor(), RoundedCornerShape(8.dp))
                .align(Alignment.Center)
        )

        Text(
            text = timeLogData.label,
            style = labelTextStyle,
            color = missedLabelColor(),
            fontWeight = FontWeight.ExtraLight,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun InProgressTimeLog(
    timeLogData: TimeSpentLogUiData,
    parent: ScreenStateActions?,
    showProgress: Boolean = true
) {
    // Remembered per progress value, so a recomposition with a new timeLogData.progress shows it
    // and animates the bar toward it.
    val progress by remember(timeLogData.progress) { mutableStateOf(timeLogData.progress) }
    // Starts false so the animation's first target is 0. The bar then visibly grows once the
    // effect below flips this flag.
    var isProgressSet by remember { mutableStateOf(false) }

    // Uses a 1500 ms linear tween after a 200 ms delay. finishedListener runs when the animation
    // settles and forwards the final value to setScale only when showProgress is true and a parent
    // exists.
    val animatedProgress = animateFloatAsState(
        targetValue = if (isProgressSet) progress else 0f,
        animationSpec = tween(1500, 200, LinearEasing),
        finishedListener = { value ->
            if (showProgress) parent?.setScale(value)
        }
    )

    // starts the fill animation once the item is first composed
    LaunchedEffect(true) {
        // The key true never changes, so this runs once per time the item enters composition.
        // Setting the flag retargets the animation from 0 to progress.
        isProgressSet = true
    }

    Box {
        // With showProgress false the bar shows the raw progress immediately, and the animated
        // value is ignored.
        LinearProgressIndicator(
            backgroundColor = inProgressTrackColor(),
            progress = if (showProgress) animatedProgress.value else progress,
            color = progressColor(),
            modifier = Modifier
                .padding(1.dp)
                .size(progressBarWidth, progressBarHeight)
                .clip(RoundedCornerShape(8.dp))
                .border(0.8.dp, inProgressBorderColor, RoundedCornerShape(8.dp))
                .align(Alignment.Center)
        )

        Text(
            text = timeLogData.label,
            style = labelTextStyle,
            color = inProgressLabelColor(progress),
            fontWeight = FontWeight.ExtraLight,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun FutureTimeLog(
    timeLogData: TimeSpentLogUiData
) {
    // Picks onProgressLabelColor only when the state is COMPLETED, otherwise pendingLabelColor.
    // The unkeyed remember keeps that first choice for the life of this item.
    val textColor by remember {
        if (timeLogData.state == TimeLogStatus.COMPLETED) mutableStateOf(onProgressLabelColor)
        else mutableStateOf(pendingLabelColor)
    }

    Box {
        // An empty bar with no border. It uses futureTrackColor as the background so the day reads
        // as not yet started.
        LinearProgressIndicator(
            progress = 0f,
            backgroundColor = futureTrackColor(),
            color = progressColor(),
            modifier = Modifier
                .padding(1.dp)
                .size(progressBarWidth, progressBarHeight)
                .clip(RoundedCornerShape(8.dp))
        )

        Text(
            text = timeLogData.label,
            style = labelTextStyle,
            color = textColor,
            fontWeight = FontWeight.ExtraLight,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun CompletedTimeLog(
    timeLogData: TimeSpentLogUiData
) {
    // A COMPLETED entry gets a full bar (1.0) and anything else an empty one. Like the label
    // colour, this is fixed at first composition because remember has no key.
    val progress by remember {
        if (timeLogData.state == TimeLogStatus.COMPLETED) mutableStateOf(1.0f) else mutableStateOf(0f)
    }
    val textColor by remember {
        if (timeLogData.state == TimeLogStatus.COMPLETED) mutableStateOf(onProgressLabelColor)
        else mutableStateOf(pendingLabelColor)
    }

    Box {
        // No backgroundColor is passed, so the track uses LinearProgressIndicator's default
        // colour.
        LinearProgressIndicator(
            progress = progress,
            color = progressColor(),
            modifier = Modifier
                .padding(1.dp)
                .size(progressBarWidth, progressBarHeight)
                .clip(RoundedCornerShape(8.dp))
        )

        Text(
            text = timeLogData.label,
            style = labelTextStyle,
            color = textColor,
            fontWeight = FontWeight.ExtraLight,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * All four bar variants share this fixed 40 × 34 dp size together with a 1 dp padding and 8 dp
 * rounded clip.
 */
val progressBarHeight: Dp
    get() = 34.dp

val progressBarWidth: Dp
    get() = 40.dp

/**
 * The colour helpers read isLight on every call, so they follow theme changes on recomposition.
 */
@Composable
fun progressColor(): Color =
    if (!MaterialTheme.colors.isLight) darkProgressColor else lightProgressColor

@Composable
fun futureTrackColor(): Color =
    if (!MaterialTheme.colors.isLight) MaterialTheme.colors.darkFutureTrackColor else lightFutureTrackColor

/**
 * In the dark theme the in-progress track is the accent colour at 20% alpha.
 */
@Composable
fun inProgressTrackColor(): Color =
    if (!MaterialTheme.colors.isLight) inProgressAccentColor.copy(alpha = 0.2f) else lightInProgressTrackColor

@Composable
fun missedColor(): Color =
    if (!MaterialTheme.colors.isLight) darkMissedColor else lightMissedColor

/**
 * In the dark theme the missed track uses the same 20% alpha treatment, applied to
 * missedAccentColor.
 */
@Composable
fun missedTrackColor(): Color =
    if (!MaterialTheme.colors.isLight) missedAccentColor.copy(alpha = 0.2f) else lightMissedTrackColor

@Composable
fun missedLabelColor(): Color =
    if (!MaterialTheme.colors.isLight) darkMissedColor else lightMissedLabelColor

// In the light theme the label switches colour once the bar fills past its middle
@Composable
fun inProgressLabelColor(progress: Float): Color =
    if (!MaterialTheme.colors.isLight) onProgressLabelColor
    else if (progress > 0.5f) onProgressLabelColor else inProgressAccentColor

/**
 * The gap between the header and the time-log row, applied as the row's top padding.
 */
val timeLogsTopPadding: Dp
    get() = 20.dp
