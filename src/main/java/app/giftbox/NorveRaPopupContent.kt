/*
 * Draws a pitch popup inside a ConstraintLayout scope: a logo, a heading, a subtitle, up to four
 * icon-and-count rows, an illustration and a primary button. Each child is tied to a reference
 * from one createRefs call. Most constraints take the reference of an earlier element, so the
 * logo, heading, subtitle and rows stack in that order. Each invocation records the scope's
 * helpersHashCode, resets the scope, lays out the children and then calls onHelpersChanged if that
 * hash moved. The button label shows a price only when a cost is given and the goal isn't paid,
 * and the click is passed to GoalClickAction along with the popup data.
 */
package app.giftbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.rememberAsyncImagePainter

import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.questionAnswersPage.NorveRaPopupData

import components.PrimaryButton
import app.paging.ImageLoader
import theme.Amber100
import theme.Amber200
import theme.SurfaceTint
import theme.TextPrimary
import theme.TextSecondary
import app.ui.typography.bodyLarge
import app.ui.typography.headlineMedium

class NorveRaPopupContent(
    private val scope: ConstraintLayoutScope,
    changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val pitchPopupData: NorveRaPopupData,
    private val onGoalClick: (goalId: String, goalTitle: String) -> Unit,
) {

    /**
     * Suppressing these two diagnostics lets the body read members of ConstraintLayoutScope that
     * are not normally visible, such as helpersHashCode.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @Composable
    operator fun invoke() {
        // The hash is read before reset, so the check after the children are laid out compares
        // this composition with the previous one.
        val previousHelpersHashCode = scope.helpersHashCode
        // Reset drops references and helpers from the last composition, so createRefs starts fresh
        // on every recomposition.
        scope.reset()
        with(scope) {
            // The six references are bound by position, so changing their order changes which
            // element each constraint refers to.
            val (logo, heading, subtitle, subHeadings, svg, footer) = createRefs()

            Image(
                modifier = Modifier.constrainAs(logo, HeaderConstraints),
                painter = painterResource(R.drawable.ic_super_coaching_dark),
                contentDescription = "super coaching logo"
            )

            // When goalProperties or heading is null, orEmpty renders an empty string rather than
            // failing.
            Text(
                modifier = Modifier.constrainAs(heading, IconConstraints(logo)),
                text = pitchPopupData.goalProperties?.heading.orEmpty(),
                color = TextPrimary,
                textAlign = TextAlign.Start,
                style = headlineMedium
            )

            Text(
                modifier = Modifier.constrainAs(subtitle, TextConstraints(heading)),
                text = pitchPopupData.goalProperties?.pitchTitle.orEmpty(),
                color = TextSecondary,
                textAlign = TextAlign.Start,
                style = bodyLarge
            )

            Column(
                Modifier.constrainAs(subHeadings, SubtitleConstraints(subtitle)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // At most the first four entries become rows. A null goalProperties or
                // pitchNumbers leaves the column empty.
                pitchPopupData.goalProperties?.pitchNumbers?.take(4)?.forEach { data ->
                    Row(
                        modifier = Modifier.fillMaxWidth(0.6f),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The modifier order matters: the 24dp box is clipped and tinted first,
                        // and the padding comes after it, so the icon draws in the inner 12dp and
                        // the tint fills the whole box.
                        Image(
                            painter = rememberAsyncImagePainter(ImageLoader.resolveUrl(data.icon)),
                            modifier = Modifier
                                .size(24.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(
                                    SurfaceTint
                                        .copy(alpha = 0.24f)
                                )
                                .padding(6.dp),
                            contentDescription = "pitch pointer icon",
                        )

                        Spacer(modifier = Modifier.width(8.dp))
                        // For example, a count of 120 and a heading of "Mock Tests" render as "120
                        // Mock Tests".
                        Text(
                            text = "${data.count} ${data.heading}",
                            color = TextSecondary,
                            textAlign = TextAlign.Start,
                            style = bodyLarge
                        )
                    }
                    // The spacer follows every row, including the last, so the column ends with a
                    // 12dp gap.
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }

            // The illustration is placed relative to the footer reference, which exists before the
            // button below is composed because all references come from createRefs.
            Image(
                modifier = Modifier
                    .height(195.dp)
                    .constrainAs(
                        svg,
                        ButtonConstraints(footer)
                    ),
                contentScale = ContentScale.FillHeight,
                painter = painterResource(id = R.drawable.super_pitch_popup_asset),
                contentDescription = "svg asset",
            )

            PrimaryButton(
                text = when (pitchPopupData.costToDisplay.isNotEmpty() && !pitchPopupData.isPaid) {
                    true -> stringResource(R.string.start_preparing_now_at)
                        .replace("{price}", pitchPopupData.costToDisplay)
                    else -> stringResource(R.string.start_preparing_now)
                },
                textColor = Amber100,
                backgroundColor = Amber200,
                modifier = Modifier.constrainAs(
                    footer,
                    FooterConstraints
                ),
                onClick = GoalClickAction(onGoalClick, pitchPopupData)
            )
        }
        // Helper references changed during composition, so the layout has to be measured again
        if (scope.helpersHashCode != previousHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
