/*
 * Renders one lesson entry in a schedule list as a date column beside a tappable lesson card.
 * LessonItem turns the server start time and the ClassState into weekday and month labels, a time
 * string, a live flag and icon choices. It then places DateColumn and LessonRow in a
 * ConstraintLayout, linking the date column to the card's top and bottom. LessonRow draws the
 * card, and every tap on it goes to the one onPlayClick callback.
 */
package app.schedule2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.theme.isDarkTheme
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.resource_module.R
import masterclass.lesson.model.ClassState
import app.masterclass.schedule.MasterclassScheduleHelper
import schedule.LessonDateCard as DateColumn
import app.ui.typography.darkBackground
import theme.disabledPlayIcon
import theme.highlightedBackground
import theme.lessonTimeStyle
import theme.lessonTitleStyle
import app.ui.typography.lightBackground
import theme.liveGradientEnd
import theme.liveGradientStart
import theme.playIconTintDark
import theme.playIconTintLight
import theme.startTimeText

/**
 * Draws a lesson card whose outer Box shows the status colour only as a thin left strip. The Box
 * paints backgroundColor and pads 2.dp at the start, and the inner Row then covers the rest with
 * the surface colour.
 */
@Composable
fun LessonRow(
    modifier: Modifier,
    lessonTitle: String,
    startTime: String,
    isHighlighted: Boolean,
    iconRes: Int,
    playIconRes: Int = R.drawable.ic_play_outlined_16dp,
    playIconTint: Color = if (MaterialTheme.colors.isLight) playIconTintLight else playIconTintDark,
    onPlayClick: () -> Unit,
) {
    // A highlighted card always gets highlightedBackground, whatever the theme; otherwise the
    // strip colour follows isDarkTheme().
    val backgroundColor = if (isHighlighted) {
        highlightedBackground
    }
    else {
        if (isDarkTheme()) {
            darkBackground
        }
        else {
            lightBackground
        }
    }

    // Clip uses the same 4.dp corner radius as the background, so the click ripple stays inside
    // the rounded shape.
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(4.dp)
            )
            .clip(RoundedCornerShape(4.dp))
            .padding(start = 2.dp)
            .clickable(enabled = true) {
                onPlayClick.invoke()
            }
    ) {
        // The surface background is applied before padding, so it fills the whole Row, including
        // its 12.dp padding.
        Row(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = RoundedCornerShape(4.dp)
                )
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally)
        ) {
            // Status icon at a fixed 36.dp; it reuses the start_lesson description of the play
            // icon.
            Image(
                modifier = Modifier
                    .size(36.dp)
                    .wrapContentSize(),
                painter = painterResource(iconRes),
                contentDescription = stringResource(R.string.start_lesson)
            )

            // weight(1f) makes the text column take all width left after the two icons, so the
            // play icon stays at the trailing edge.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = lessonTitle,
                    color = MaterialTheme.colors.onSurface,
                    style = lessonTitleStyle
                )

                Text(
                    text = startTime,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colors.startTimeText,
                    style = lessonTimeStyle
                )
            }

            // requiredSize keeps this icon at 16.dp even if the parent's constraints are smaller.
            // Its own clickable handles taps on the icon, and those taps call the same callback as
            // the card.
            Image(
                modifier = Modifier
                    .requiredSize(16.dp)
                    .clip(CircleShape)
                    .clickable {
                        onPlayClick.invoke()
                    },
                painter = painterResource(playIconRes),
                contentDescription = stringResource(R.string.start_lesson),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(playIconTint)
            )
        }
    }
}

/**
 * Builds one schedule row from a raw server startTime and a ClassState. Each derived value is
 * cached with remember, and live classes are highlighted in both the card and the date column.
 */
@Composable
fun LessonItem(
    modifier: Modifier,
    lessonTitle: String,
    startTime: String,
    classType: ClassState,
    onPlayClick: () -> Unit
) {
    // Every remember below is keyed on its inputs, so a new startTime or classType passed to the
    // same composition slot recomputes the date, labels, live flag and icons.
    val date = remember(startTime) {
        // Every label below is formatted from this parsed date and not from the raw string.
        AppUtils.parseServerTime(startTime)
    }

    val day = remember(date) {
        MasterclassScheduleHelper.formatWeekday(date)
    }

    val month = remember(date) {
        MasterclassScheduleHelper.formatMonthDay(date)
    }

    val time = remember(date) {
        MasterclassScheduleHelper.formatTimePair(date)
    }

    // Only the two live states count as live; a plain YOUTUBE_CLASS is not highlighted.
    val isLiveClass = remember(classType) {
        (classType == ClassState.LIVE_CLASS || classType == ClassState.LIVE_YOUTUBE_CLASS)
    }

    // The when is used as a value, so it must cover every ClassState. Both YouTube states share
    // one icon in the light and dark sets.
    val lightIcon = remember(classType) {
        when (classType) {
            ClassState.DEFAULT, ClassState.PAST_CLASS -> {
                R.drawable.ic_lesson_past_light_36dp
            }
            ClassState.LIVE_CLASS -> {
                R.drawable.ic_lesson_live_light_36dp
            }
            ClassState.FUTURE_CLASS -> {
                R.drawable.ic_lesson_future_light_36dp
            }
            ClassState.YOUTUBE_CLASS, ClassState.LIVE_YOUTUBE_CLASS -> {
                R.drawable.ic_youtube_play_36dp
            }
        }
    }

    // Mirrors lightIcon with dark-theme drawables; the choice between the two sets is made at the
    // call site through isDarkTheme().
    val darkIcon = remember(classType) {
        when (classType) {
            ClassState.DEFAULT, ClassState.PAST_CLASS -> {
                R.drawable.ic_lesson_past_dark_36dp
            }
            ClassState.LIVE_CLASS -> {
                R.drawable.ic_lesson_live_dark_36dp
            }
            ClassState.FUTURE_CLASS -> {
                R.drawable.ic_lesson_future_dark_36dp
            }
            ClassState.YOUTUBE_CLASS, ClassState.LIVE_YOUTUBE_CLASS -> {
                R.drawable.ic_youtube_play_36dp
            }
        }
    }

    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        // Both refs are created in the same scope, so each child can link to the other.
        val (dateRef, lessonRef) = createRefs()

        DateColumn(
            Modifier
                .constrainAs(dateRef) {
                    // Date column spans the height of the lesson row beside it
                    start.linkTo(parent.start)
                    // Linking to lessonRef and using fillToConstraints makes the date column
                    // exactly as tall as the card. For example, a card 64.dp tall gives a 46.dp by
                    // 64.dp column.
                    top.linkTo(lessonRef.top)
                    bottom.linkTo(lessonRef.bottom)
                    height = Dimension.fillToConstraints
                    width = Dimension.value(46.dp)
                }
                .background(
                    Brush.horizontalGradient(
                        if (isLiveClass) {
                            // A live class fades from fully transparent at the start to 5% alpha
                            // of liveGradientEnd at the end edge, behind the date labels.
                            listOf(
                                liveGradientStart.copy(alpha = 0f),
                                liveGradientEnd.copy(alpha = 0.05f)
                            )
                        }
                        else {
                            // Two transparent stops keep the same Brush call for non-live rows
                            // without drawing anything.
                            listOf(
                                Color.Transparent,
                                Color.Transparent
                            )
                        }
                    )
                )
                .padding(top = 8.dp, end = 8.dp),
            day,
            month,
            true,
            isLiveClass
        )

        // The constraint set is remembered per dateRef, so it is only rebuilt when the ref
        // changes.
        LessonRow(
            modifier = Modifier.constrainAs(lessonRef, remember(dateRef) { DayRowConstraint(dateRef) }),
            lessonTitle = lessonTitle,
            startTime = "${time.first} ${time.second}",
            isHighlighted = isLiveClass,
            iconRes = if (isDarkTheme()) darkIcon else lightIcon,
            playIconRes = if (classType != ClassState.FUTURE_CLASS && !MasterclassScheduleHelper.isInFuture(startTime)) R.drawable.ic_play_outlined_16dp else R.drawable.ic_chevron_right_16dp,
            playIconTint = if (classType != ClassState.FUTURE_CLASS && !MasterclassScheduleHelper.isInFuture(startTime)) {
                // Playable lessons use the theme's normal play tint.
                if (MaterialTheme.colors.isLight) playIconTintLight else playIconTintDark
            }
            else {
                // Future lessons get the disabled tint, but the card and icon still stay
                // clickable.
                MaterialTheme.colors.disabledPlayIcon
            },
            onPlayClick = onPlayClick
        )
    }
}
