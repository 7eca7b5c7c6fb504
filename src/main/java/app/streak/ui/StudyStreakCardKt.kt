/*
 * Draws a one-row card showing total study hours, with a "view details" link that asks the
 * optional listener to scroll to analytics. The icon is pinned to the parent's start and bottom.
 * The label, the hours value and the link are vertically centred on the icon through their top and
 * bottom links. Colours come from the current MaterialTheme palette, and the icon tint switches on
 * whether that palette is light.
 */
package app.streak.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.course.listener.ModuleClickListener
import app.ui.typography.amber100b
import app.ui.typography.cyan50
import app.ui.typography.overline
import app.ui.typography.resolveFocusColor
import app.ui.typography.resolveTextColor
import app.ui.typography.titleSmall
import com.dornerio.tbapp.models.tb_super.analytics.ui.StudyStreakUiData
import com.dornerio.tbapp.resource_module.R

@Composable
fun StudyStreakCard(
    modifier: Modifier,
    studyStreakUiData: StudyStreakUiData,
    clickListener: ModuleClickListener?
) {
    // Dark mode is taken as the inverse of colors.isLight, and it is used only to choose the icon
    // tint.
    val isDarkTheme = !MaterialTheme.colors.isLight

    // The caller's modifier comes first, then the focus-colour background, then the padding.
    // Because the background is applied before the padding, the coloured area also covers the
    // padded margin.
    ConstraintLayout(
        modifier = modifier.then(
            Modifier
                .background(resolveFocusColor(MaterialTheme.colors))
                .padding(getCardSpacing(), 14.dp, getCardSpacing(), 14.dp)
        )
    ) {
        // The references are, in order, the icon, the label, the hours value and the link. Every
        // other element aligns vertically to box1.
        val (box1, box2, box3, box4) = createRefs()
        Icon(
            painterResource(R.drawable.ic_analytics_study_time),
            modifier = Modifier
                .width(18.dp)
                .height(18.dp)
                .constrainAs(box1) {
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                },
            tint = if (isDarkTheme) amber100b else cyan50,
            contentDescription = stringResource(id = R.string.total_study_hours)
        )

        Text(
            text = stringResource(id = R.string.total_study_hours), modifier = Modifier.constrainAs(box2) {
                // Linking both top and bottom to the icon centres the label on the icon's row.
                top.linkTo(box1.top)
                start.linkTo(box1.end, 8.dp)
                bottom.linkTo(box1.bottom)
            },
            style = overline, color = resolveTextColor(MaterialTheme.colors)
        )

        // The hours value is shown as timeSpent followed by " Hrs", so a timeSpent of 12 displays
        // as "12 Hrs".
        Text(
            text = "${studyStreakUiData.timeSpent} Hrs",
            modifier = Modifier.constrainAs(box3) {
                top.linkTo(box1.top)
                start.linkTo(box2.end, 12.dp)
                end.linkTo(box4.start, 10.dp)
                bottom.linkTo(box1.bottom)
                // fillToConstraints sizes the value to the gap between the label plus 12dp and the
                // link minus 10dp. This keeps it in that span rather than letting it overlap the
                // link.
                width = Dimension.fillToConstraints
            },
            style = titleSmall, color = MaterialTheme.colors.onSurface
        )

        Text(
            text = stringResource(id = R.string.view_details),
            modifier = Modifier.constrainAs(box4) {
                top.linkTo(box1.top)
                bottom.linkTo(box1.bottom)
                end.linkTo(parent.end)
            }.clickable {
                clickListener?.scrollToAnalytics()
            },
            style = overline,
            color = MaterialTheme.colors.secondaryVariant,
        )
    }
}
