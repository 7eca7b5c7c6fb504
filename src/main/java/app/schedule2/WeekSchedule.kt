/*
 * Draws a compact weekly schedule card in Compose: a clock icon, a label and a time range,
 * followed by an optional strip of day letters. WeekScheduleRow parses the server start and end
 * times into clock strings. It turns the day list into (letter, selected) pairs through
 * MasterclassScheduleHelper.buildDayStates and caches both results with remember. DayLetter draws
 * each pair and is told whether its neighbours are selected, so adjacent selected letters join
 * into one highlighted band. Colours and background art switch on isDarkSurface.
 */
package app.schedule2

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.resource_module.R
import app.masterclass.schedule.MasterclassScheduleHelper
import app.ui.typography.green200
import app.ui.typography.green400
import app.ui.typography.green50
import app.ui.typography.green500
import app.ui.typography.green900
import app.ui.typography.grey500
import app.ui.typography.headlineSmall
import app.ui.typography.textPrimary
import app.auth.ui.isDarkSurface

/**
 * Shows the clock icon, the "regular" label, the start-end time range and,
 * when day states are available, a row with one letter per week day.
 */
@Composable
fun WeekScheduleRow(
    modifier: Modifier,
    days: List<String>?,
    startDate: String,
    endDate: String,
) {

    // Parsed again whenever startDate or endDate changes; an
    // unparseable time renders as "null" in the range text.
    val parsedStartTime = remember(startDate) { AppUtils.parseServerTime(startDate)?.let { DateFormat.format("hh:mm", it) } }
    // Only the end time carries the AM/PM marker, so the range reads like "09:00 - 10:30 AM"; both
    // patterns use the 12-hour hh field.
    val parsedEndTime = remember(endDate) { AppUtils.parseServerTime(endDate)?.let { DateFormat.format("hh:mm a", it) } }

    // Rebuilt whenever the days list changes; a null list leaves dayStates null and hides the day
    // row.
    val dayStates = remember(days) { days?.let { MasterclassScheduleHelper.buildDayStates(it) } }

    // The drawable is painted before the padding is applied, so it stretches over the full bounds,
    // padding included, while the children sit 9dp inside.
    ConstraintLayout(
        modifier = modifier
            .paint(
                painterResource(if (isDarkSurface()) R.drawable.bg_schedule_week_days_view_dark else R.drawable.bg_schedule_week_days_view_light),
                contentScale = ContentScale.FillBounds
            )
            .padding(9.dp)
    ) {
        // The refs are used as named: startTime for the clock icon, timeDivider for the label,
        // endTime for the time range and daysRow for the day strip.
        val (startTime, timeDivider, endTime, daysRow) = createRefs()
        Icon(
            painter = painterResource(R.drawable.ic_clock_video_select),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(startTime) {
                    // Linking to both the parent's top and bottom centres the icon vertically.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .size(12.dp),
            tint = green500
        )
        Text(
            text = stringResource(R.string.regular),
            modifier = Modifier.constrainAs(timeDivider) {
                start.linkTo(startTime.end, margin = 6.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            color = MaterialTheme.colors.textPrimary,
            style = headlineSmall
        )
        Text(
            text = "$parsedStartTime - $parsedEndTime",
            modifier = Modifier.constrainAs(endTime) {
                start.linkTo(timeDivider.end, margin = 6.dp)
                // Matching the label's top and bottom keeps the range text on the label's vertical
                // centre rather than the parent's.
                top.linkTo(timeDivider.top)
                bottom.linkTo(timeDivider.bottom)
            },
            color = MaterialTheme.colors.onSurface,
            style = headlineSmall
        )

        // The strip is drawn only when the input list and the built states are both non-empty.
        if (!days.isNullOrEmpty() && !dayStates.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .constrainAs(daysRow) {
                        // A bias of 1 pushes the strip against the parent's end and leaves any
                        // spare width between it and the time range.
                        linkTo(start = endTime.end, end = parent.end, bias = 1f)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .background(MaterialTheme.colors.surface, RoundedCornerShape(4.dp))
            ) {
                // Neighbours outside the list count as unselected. For states false, true, true,
                // false, the second letter gets previous false and next true, so only its start
                // corners are rounded.
                dayStates.forEachIndexed { index, pair ->
                    val next = dayStates.getOrNull(index + 1)?.second ?: false
                    val previous = dayStates.getOrNull(index - 1)?.second ?: false
                    DayLetter(pair.first, pair.second, previous, next)
                }
            }
        }
    }
}

/**
 * Draws one day letter, highlighted with a green background when selected, with corner rounding
 * driven by whether its neighbours are selected.
 */
@Composable
fun DayLetter(weekChar: String, selected: Boolean, previousSelected: Boolean, nextSelected: Boolean) {
    val startRadius = if (!previousSelected) 4.dp else 0.dp
    // The shape takes top-start, top-end, bottom-end and bottom-start radii, so startRadius rounds
    // the start pair of corners and endRadius the end pair.
    val endRadius = if (!nextSelected) 4.dp else 0.dp
    // Colour depends on both surface darkness and selection, which gives four possible text
    // colours.
    val textColor = if (isDarkSurface()) {
        if (selected) green900 else Color(0xFF9398A3)
    } else {
        if (selected) green50 else grey500
    }
    // Neighbouring selected days share a flat edge, so only outer corners are rounded
    Text(
        weekChar,
        modifier = (if (selected) Modifier.background(if (isDarkSurface()) green200 else green400, RoundedCornerShape(startRadius, endRadius, endRadius, startRadius)) else Modifier)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        color = textColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.Black
    )
}
