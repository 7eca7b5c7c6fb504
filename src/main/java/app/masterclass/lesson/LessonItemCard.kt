/*
 * Renders one masterclass lesson row as a 48dp date column, a 2dp vertical divider and an elevated
 * card holding the lesson's action. The lesson's start time is parsed once and formatted three
 * ways. isEnabled picks which pair of those strings the date column shows. The stream status
 * drives the gradient, the divider colour and the button label. The action card is the only child
 * linked to the parent's top and bottom, so its height sets the row's height and the other two
 * stretch to match it.
 */
package app.masterclass.lesson

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.typography.ThemeColors
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem.MasterclassUILessonStreamStatus
import com.dornerio.tbapp.resource_module.R
import app.schedule2.LessonActionType
import schedule.LessonDateCard
import app.schedule2.LiveLessonCard
import app.masterclass.schedule.MasterclassScheduleHelper
import app.auth.ui.isDarkSurface

/**
 * isEnabled defaults to false, so the date column shows the two timePair strings unless the caller
 * opts in; a null showBadge is treated like false.
 */
@Composable
fun LessonItem(
    modifier: Modifier = Modifier,
    showBadge: Boolean? = null,
    masterclassLessonItem: MasterclassUILessonItem,
    onWatchClick: () -> Unit,
    isEnabled: Boolean = false
) {

    // Keyed on startTime: the parsed date and the strings derived from it follow the current lesson.
    val date = remember(masterclassLessonItem.startTime) { AppUtils.parseServerTime(masterclassLessonItem.startTime) }

    // When isEnabled is false, first and second fill the date card's two text slots in that order.
    val timePair: Pair<String, String> = remember(date) {
        MasterclassScheduleHelper.formatTimePair(date)
    }

    val monthDay = remember(date) {
        MasterclassScheduleHelper.formatMonthDay(date)
    }

    val weekday = remember(date) {
        MasterclassScheduleHelper.formatWeekday(date)
    }

    // Only STREAMING counts here; every other status gets the transparent background, the
    // non-amber divider and the watch label.
    val isStreaming = masterclassLessonItem.streamStatus == MasterclassUILessonStreamStatus.STREAMING

    // A streaming lesson gets a faint tinted gradient behind its date
    val bgColors = if (isStreaming) {
        listOf(ThemeColors.getGrey50().copy(alpha = 0f), ThemeColors.getAmber100b().copy(alpha = 0.05f))
    } else {
        listOf(Color.Transparent, Color.Transparent)
    }

    // The divider is amber while streaming; otherwise its colour depends on whether the surface is
    // dark.
    val ghostBtnBg = if (isStreaming) {
        ThemeColors.getAmber100b()
    } else {
        if(isDarkSurface()) ThemeColors.getBorderLight() else ThemeColors.getGrey100()
    }

    ConstraintLayout(
        modifier = modifier.fillMaxWidth()
    ) {
        val (dateCard, divider, actionCard) = createRefs()

        LessonDateCard(
            Modifier
                .constrainAs(dateCard) {
                    start.linkTo(parent.start)
                    // Top and bottom follow the action card, and fillToConstraints makes the
                    // column exactly as tall as that card.
                    top.linkTo(actionCard.top)
                    bottom.linkTo(actionCard.bottom)
                    height = Dimension.fillToConstraints
                    width = Dimension.value(48.dp)
                }
                .background(Brush.horizontalGradient(bgColors))
                .padding(end = 8.dp),
            if (isEnabled) monthDay else timePair.first,
            if (isEnabled) weekday else timePair.second,
            isEnabled,
            isStreaming
        )

        Spacer(
            modifier = Modifier
                .constrainAs(divider) {
                    start.linkTo(dateCard.end)
                    top.linkTo(actionCard.top)
                    bottom.linkTo(actionCard.bottom)
                    // Like the date column, the divider takes the card's height rather than the
                    // parent's.
                    height = Dimension.fillToConstraints
                }
                .width(2.dp)
                .fillMaxHeight()
                .background(ghostBtnBg)
        )

        // This label reaches LiveLessonCard through its trialText parameter.
        val buttonText = if (isStreaming) {
            stringResource(R.string.join_now)
        } else {
            stringResource(R.string.watch_now)
        }

        Card(
            modifier = Modifier
                .padding(2.dp)
                .constrainAs(actionCard) {
                    // The card begins 10dp after the divider and fills the remaining width up to
                    // the parent's end.
                    start.linkTo(divider.end, margin = 10.dp)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
            shape = RoundedCornerShape(12.dp),
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 2.dp
        ) {
            // With onOptIn and getActionListener null and a fixed OPEN_LESSON_OR_VIDEO type, the
            // card's click is passed on as onWatchClick.
            LiveLessonCard(
                liveClassData = masterclassLessonItem,
                showDefaultBadge = showBadge == true,
                onClick = onWatchClick,
                onOptIn = null,
                getActionListener = null,
                buttonType = LessonActionType.OPEN_LESSON_OR_VIDEO,
                shape = RoundedCornerShape(12.dp),
                trialText = buttonText,
            )
        }
    }
}
