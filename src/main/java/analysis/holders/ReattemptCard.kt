/*
 * Draws a full-width promotional card that invites the user to reattempt a test or quiz. A tap on
 * its button passes fields copied from the item to the supplied click listener. The card is one
 * ConstraintLayout whose children are placed through references created together, so any child can
 * link to any other. The dartboard image is positioned by TopConstraint, outside the padded area.
 * Colours follow isDarkSurface() and the Material theme each time the card is recomposed.
 */
package analysis.holders

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.auth.ui.isDarkSurface
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import app.forms.DottedLine as DottedShape
import app.ui.typography.accentText
import app.ui.typography.bodyMedium
import app.ui.typography.buttonBackground
import app.ui.typography.headingSmall
import app.ui.typography.subtitleMedium
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.tests.analysis2.ReattemptTestCardItem

@Composable
public fun showReattemptCard(item: ReattemptTestCardItem,
                             clickListener: ReattemptTestClickInterface,
                             itemView: View) {

    // Each branch paints the card left to right, holding the first colour up to 24% of the width
    // and then blending into the second; dark and light surfaces use separate colour pairs.
    val gradient = if (isDarkSurface()) {
        Brush.horizontalGradient(
            0.24f to Color(4281282867),
            1.0f to Color(4284504385)
        )
    } else {
        Brush.horizontalGradient(
            0.24f to Color(4294967295),
            1.0f to Color(2414205067)
        )
    }

    // Built from three spans so only the middle phrase takes the accent colour; for a quiz item
    // the full text reads "Get Unlimited Reattempts for All Quizzes", otherwise it ends in
    // "Tests".
    val annotatedString = buildAnnotatedString {
        withStyle(SpanStyle(color = MaterialTheme.colors.onSurface)) {
            append("Get ")
        }
        withStyle(SpanStyle(color = MaterialTheme.colors.accentText)) {
            append("Unlimited Reattempts ")
        }
        withStyle(SpanStyle(color = MaterialTheme.colors.onSurface)) {
            append("for All ${if (item.isForQuiz) "Quizzes" else "Tests"}")
        }
    }
    // The 8dp top padding comes before the background, so that strip stays unpainted above the
    // card, while the 16dp padding after the background lies inside the gradient and insets every
    // child.
    ConstraintLayout(
        modifier = Modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .background(gradient)
            .padding(16.dp)
    ) {
        //create references
        val (dashedLine, checkSecondTitle, title, subtitle, dartboard, buttonAnchor, reattemptButton) = createRefs()

        //dartboard icon, pushed past the top end corner
        Image(
            painter = painterResource(id = R.drawable.ic_dartboard_oragne_with_darts),
            contentDescription = "orange dartboard",
            modifier = Modifier.constrainAs(dartboard, TopConstraint)
        )

        //title
        Text(
            text = "Want to become a Top Ranker?",
            modifier = Modifier.constrainAs(title) {
                // Title and subtitle link to each other in both directions, as do subtitle, dashed
                // line, unlimited-reattempts text and button further down, so their vertical
                // spacing comes from these mutual links and margins rather than fixed offsets.
                start.linkTo(subtitle.start)
                bottom.linkTo(subtitle.top, 4.dp)
                top.linkTo(parent.top)
            },
            color = MaterialTheme.colors.onSurface,
            style = headingSmall
        )

        //subtitle
        Text(
            text = "Reattempt. Improve. Achieve",
            modifier = Modifier.constrainAs(subtitle) {
                // The subtitle aligns to the dashed line's start, and the line aligns back to the
                // subtitle, so both share one start edge.
                start.linkTo(dashedLine.start)
                top.linkTo(title.bottom)
                bottom.linkTo(dashedLine.top, 12.dp)
            },
            color = MaterialTheme.colors.onSurface,
            style = subtitleMedium
        )

        //dashed line
        Box(
            modifier = Modifier
                .padding(end = 70.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(
                    Color(if (isDarkSurface()) 4283520348 else 4292994800),
                    DottedShape(10.dp)
                )
                .constrainAs(dashedLine) {
                    top.linkTo(subtitle.bottom)
                    bottom.linkTo(checkSecondTitle.top)
                    start.linkTo(subtitle.start)
                    // Ending at the dartboard's start keeps the line clear of the image, and the
                    // 70dp end padding applied earlier shortens the drawn line further.
                    end.linkTo(dartboard.start)
                }
        )

        //unlimited reattempts text
        Text(
            text = annotatedString,
            modifier = Modifier.constrainAs(checkSecondTitle) {
                // Aligned to the button's start; the button fills the padded width, so this text
                // sits at the card's left inset.
                top.linkTo(dashedLine.bottom, 12.dp)
                bottom.linkTo(reattemptButton.top, 12.dp)
                start.linkTo(reattemptButton.start)
            },
            style = bodyMedium
        )

        //reattempt button
        Button(
            onClick = {
                clickListener.onReattemptClicked(
                    item.testName,
                    item.testId,
                    true,
                    item.attemptsCompleted,
                    item.maxAllowedAttempts,
                    item.isReattemptResumable,
                    item.preventStartReattemptPopUp,
                    item.showPassPitch,
                    item.showProPitch,
                    item.pdfID
                )
            },
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .constrainAs(reattemptButton) {
                    // Linked to both parent edges and filling the width, the button stretches
                    // across the whole padded card.
                    linkTo(parent.start, parent.end)
                    top.linkTo(checkSecondTitle.bottom, 0.dp)
                    bottom.linkTo(parent.bottom)
                },
            elevation = ButtonDefaults.elevation(0.dp),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = buttonBackground),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp)
        ) {
            Text(text = "Reattempt")
        }
    }
}
