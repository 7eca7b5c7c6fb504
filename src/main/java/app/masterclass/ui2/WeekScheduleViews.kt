/*
 * Compose placeholder views for a week schedule that is still loading, built from ShimmerBox
 * blocks with theme colours chosen by isDarkSurface. WeekDays stacks one SectionHeader row per
 * requested day. When highlighted, it first draws a Skeleton block, a divider and a painted strip
 * centred on that divider. Each SectionHeader pairs a narrow two-bar label column with a Separator
 * block.
 */
package app.masterclass.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.auth.ui.isDarkSurface
import app.forms.ShimmerBox
import app.ui.typography.ThemeColors
import com.dornerio.tbapp.resource_module.R

/**
 * Both children are 60dp tall, so each row is 60dp high; the fixed 32dp label column leaves the
 * rest of the width to the Separator.
 */
@Composable
fun SectionHeader(modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Day label placeholder column
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .width(32.dp)
                .height(60.dp)
                .padding(top = 10.dp)
        ) {
            // The two bars differ in width (32dp, then 24dp) and are 6dp apart.
            ShimmerBox(
                modifier = Modifier
                    .height(9.dp)
                    .width(32.dp),
                height = 4.dp,
                content = CalendarRowSlots.emptyPlaceholder
            )
            ShimmerBox(
                modifier = Modifier
                    .padding(top = 6.dp)
                    .height(9.dp)
                    .width(24.dp),
                height = 4.dp,
                content = CalendarRowSlots.subtitleRow
            )
        }

        // Padding comes before fillMaxWidth, so the 8dp gap stays unpainted and the grey
        // background starts after it.
        Separator(Modifier.padding(start = 8.dp))
    }
}

@Composable
fun WeekDays(
    modifier: Modifier,
    isHighlighted: Boolean,
    dayCount: Int
) {
    // All four refs are created every time, but the skeleton, divider and background refs are only
    // constrained when isHighlighted is true.
    ConstraintLayout(modifier = modifier) {
        val (skeletonRef, dividerRef, backgroundRef, daysRef) = createRefs()

        if (isHighlighted) {
            Skeleton(
                Modifier.constrainAs(skeletonRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
            Divider(
                modifier = Modifier.constrainAs(dividerRef) {
                    top.linkTo(skeletonRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                color = if (isDarkSurface()) ThemeColors.getGreen900() else ThemeColors.getGreen200(),
                thickness = 1.dp
            )
            // Week days background strip laid over the divider row
            Spacer(
                modifier = Modifier
                    .constrainAs(backgroundRef) {
                        // Linking both top and bottom to the 1dp divider centres the 36dp strip
                        // vertically on it, so it reaches about 17.5dp above and below the line.
                        top.linkTo(dividerRef.top)
                        bottom.linkTo(dividerRef.bottom)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        // With 16dp margins on each side, the strip is the parent width minus
                        // 32dp; for example, 360dp gives 328dp.
                        width = Dimension.fillToConstraints
                    }
                    .height(36.dp)
                    .paint(
                        painterResource(
                            if (isDarkSurface()) R.drawable.bg_schedule_week_days_view_dark
                            else R.drawable.bg_schedule_week_days_view_light
                        ),
                        contentScale = ContentScale.FillBounds
                    )
            )
        }

        // zIndex(100f) draws the rows above the skeleton, divider and strip wherever they overlap.
        Column(
            modifier = Modifier
                .constrainAs(daysRef) {
                    // The 16dp margin applies in both cases, so the rows start 16dp below the
                    // strip or 16dp below the top.
                    top.linkTo(if (isHighlighted) backgroundRef.bottom else parent.top, 16.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .zIndex(100f),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // A dayCount of zero or less produces no rows. Three rows take 3×60 + 2×16 = 212dp.
            repeat(dayCount) {
                SectionHeader(Modifier.padding(horizontal = 16.dp))
            }
        }
    }
}

/**
 * The height parameter is 0dp here, while the other ShimmerBox calls in this file pass 4dp.
 */
@Composable
fun Skeleton(modifier: Modifier) {
    ShimmerBox(
        modifier = modifier
            .fillMaxWidth()
            .height(190.dp)
            .background(ThemeColors.getBorderGrey(MaterialTheme.colors), RoundedCornerShape(4.dp)),
        height = 0.dp,
        content = CalendarRowSlots.subtitleRow
    )
}

/**
 * The 2dp start padding is applied after the background, so it insets the content but not the
 * painted rounded area.
 */
@Composable
fun Separator(modifier: Modifier) {
    ShimmerBox(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(ThemeColors.getBorderGrey(MaterialTheme.colors), RoundedCornerShape(4.dp))
            .padding(start = 2.dp),
        height = 4.dp,
        content = CalendarRowSlots.footerRow
    )
}
