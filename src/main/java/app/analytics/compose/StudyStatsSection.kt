/*
 * Renders a card with two study statistics, tests attempted and notes read, each shown as an icon
 * beside an "attempted/total" figure. StatsRow wraps both sections in an elevated, rounded Surface
 * and gives each section half of the width. StreakSection and StudyHoursSection each pick an icon
 * that depends on the theme. They turn their counts into strings and pass them to StatItem, which
 * draws a label above the number, with the total shown in smaller text.
 */
package app.analytics.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dornerio.tbapp.models.tb_super.analytics.ui.TestsAndNotesAnalyticsUiData
import com.dornerio.tbapp.resource_module.R
import app.ui.typography.black
import app.ui.typography.headlineMedium
import app.ui.typography.overline

@Composable
fun StudyHoursSection(
    modifier: Modifier = Modifier,
    uiData: TestsAndNotesAnalyticsUiData
) {
    // The row asks for Top alignment, but each child sets its own CenterVertically, so the icon
    // and the text stay centred against each other.
    Row(modifier = modifier.wrapContentWidth(), verticalAlignment = Alignment.Top) {
        Image(
            painter = painterResource(id = notesIconRes()),
            contentDescription = stringResource(id = R.string.total_study_hours_title),
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        // The total is passed with its slash already attached. For example, notesRead 4 and
        // totalNotes 10 give "4" and "/10", which StatItem shows as "4/10".
        StatItem(
            modifier = Modifier.align(Alignment.CenterVertically),
            labelTitle = stringResource(id = R.string.notes_read_label),
            attempted = uiData.notesRead.toString(),
            total = "/${uiData.totalNotes}"
        )
    }
}


@Composable
fun StatsRow(
    uiData: TestsAndNotesAnalyticsUiData
) {
    // The outer padding lies outside the rounded shape. It leaves 1 dp on each side and 3 dp below
    // the card, so the 2 dp elevation has room to show.
    Surface(
        modifier = Modifier.wrapContentHeight().padding(start = 1.dp, end = 1.dp, bottom = 3.dp),
        shape = RoundedCornerShape(12.dp),
        elevation = 2.dp
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .padding(15.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights are equal, so the two sections split the row's width evenly. Only the
            // ratio between the weights matters, not the value 3.
            StreakSection(modifier = Modifier.weight(3f), uiData)
            StudyHoursSection(modifier = Modifier.weight(3f), uiData)
        }
    }
}


@Composable
fun StatItem(
    modifier: Modifier = Modifier,
    labelTitle: String,
    attempted: String,
    total: String
) {
    // The 15 dp start padding is the only gap between the icon and this column.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(start = 15.dp)
    ) {
        Text(
            text = labelTitle,
            color = MaterialTheme.colors.onSurface,
            style = overline,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start)
                .padding(end = 5.dp)
        )

        // The attempted part uses headlineMedium in onSurface. The appended total gets a span of
        // normal weight, 14 sp and the theme's black colour, so "4/10" shows a large "4" beside a
        // smaller "/10".
        Text(
            text = buildAnnotatedString {
                append(attempted)
                // The span style covers only the text appended inside this block. It overrides the
                // size, weight and colour of the outer Text for the total alone.
                withStyle(
                    style = SpanStyle(
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        color = MaterialTheme.colors.black
                    )
                ) {
                    append(total)
                }
            },
            color = MaterialTheme.colors.onSurface,
            style = headlineMedium,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, end = 5.dp)
        )
    }
}



@Composable
fun StreakSection(modifier: Modifier = Modifier, uiData: TestsAndNotesAnalyticsUiData) {
    // Unlike StudyHoursSection, this row itself centres its children vertically, and each child
    // also asks for the same alignment. The result matches the other section.
    Row(modifier = modifier.wrapContentWidth(), verticalAlignment = Alignment.CenterVertically) {
       Image(
           painter = painterResource(id = testIconRes()),
           contentDescription = stringResource(id = R.string.current_streak_title),
           modifier = Modifier.align(Alignment.CenterVertically)
       )
       StatItem(
           modifier = Modifier.align(Alignment.CenterVertically),
           labelTitle = stringResource(id = R.string.tests_attempted_label),
           attempted = uiData.testsAttempted.toString(),
           total = "/${uiData.totalTests}"
       )
    }
}

// Icon variant depends on whether the current theme is light or dark.
@Composable
@DrawableRes
fun notesIconRes(): Int {
    // MaterialTheme.colors is read during composition, so a theme change recomposes the caller and
    // picks the other drawable.
    return if (!MaterialTheme.colors.isLight) {
        R.drawable.ic_notes_analytics_dark
    } else {
        R.drawable.ic_group_notes
    }
}

/**
 * Makes the same light or dark choice as notesIconRes, for the icon shown beside the
 * tests-attempted figure.
 */
@Composable
@DrawableRes
fun testIconRes(): Int {
    return if (!MaterialTheme.colors.isLight) {
        R.drawable.ic_test_analytics_dark
    } else {
        R.drawable.ic_group_test
    }
}
