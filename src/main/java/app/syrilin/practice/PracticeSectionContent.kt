/*
 * Draws a practice section header inside a ConstraintLayout scope: an icon loaded asynchronously,
 * a one-line heading, a subheading and a "View All" link. invoke records the scope's
 * helpersHashCode, resets the scope, creates four refs and constrains each child against the
 * parent or its siblings. It then calls onHelpersChanged if the hash differs from the recorded
 * one. The heading is squeezed between the icon and the link. Tapping the link sets the feedback
 * option id to "practice", the same value PracticeClickAction sets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.syrilin.practice

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.bodySmall
import app.ui.typography.headlineSmall
import app.ui.typography.subHeadingTextColor
import app.ui.typography.titleSmall
import app.paging.resolveImageUrl
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.tb_super.goalpage.SyriLinPracticeSubjectsItems

public class PracticeSectionContent(
    private val scope: ConstraintLayoutScope,
    changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val items: SyriLinPracticeSubjectsItems,
    private val viewModel: SyriLinSharedViewModel
) {

    @Composable
    operator fun invoke() {
        // This is read before reset so that the check at the end compares against the helpers as
        // they were before this composition declared them again.
        val currentHelpersHashCode = scope.helpersHashCode
        // Clears the references from the previous composition so that createRefs below starts
        // fresh each time invoke runs.
        scope.reset()
        with(scope) {
            // viewAllRef is used by the heading before the link is declared; ConstraintLayout
            // resolves these forward references when it measures.
            val (iconRef, headingRef, subHeadingRef, viewAllRef) = createRefs()

            Image(
                painter = rememberAsyncImagePainter(resolveImageUrl(items.imageUrl)),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .constrainAs(iconRef) {
                        // Places the 40dp icon 26dp below the top and 16dp in from the start; the
                        // heading and link line up with it through top links.
                        top.linkTo(parent.top, 26.dp)
                        start.linkTo(parent.start, 16.dp)
                    }
            )

            val heading = items.heading
            Text(
                text = heading,
                modifier = Modifier.constrainAs(headingRef) {
                    // The heading's bounds run from 16dp past the icon to 16dp before "View All".
                    start.linkTo(iconRef.end, 16.dp)
                    top.linkTo(iconRef.top)
                    end.linkTo(viewAllRef.start, 16.dp)
                    // fillToConstraints makes the width equal that span, so a long heading
                    // ellipsizes on its single line instead of running under the link.
                    width = Dimension.fillToConstraints
                },
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = headlineSmall
            )

            val subHeading = items.subHeading
            Text(
                text = subHeading,
                modifier = Modifier.constrainAs(subHeadingRef) {
                    start.linkTo(headingRef.start)
                    top.linkTo(headingRef.bottom, 4.dp)
                    // This bottom link is the only one that reaches the parent's bottom edge, so
                    // the subheading plus 16dp sets the height of the section.
                    bottom.linkTo(parent.bottom, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    width = Dimension.fillToConstraints
                },
                color = MaterialTheme.colors.subHeadingTextColor,
                style = bodySmall
            )

            Text(
                text = "View All",
                modifier = Modifier
                    .constrainAs(viewAllRef) {
                        end.linkTo(parent.end, 16.dp)
                        // Lining up with the heading's top puts the link on the heading's row at
                        // the trailing edge.
                        top.linkTo(headingRef.top)
                    }
                    .clickable { viewModel.setFeedbackOptionId("practice") },
                color = MaterialTheme.colors.secondaryVariant,
                style = titleSmall
            )
        }
        // Helper constraints changed during this composition, so the layout has to be remeasured.
        if (scope.helpersHashCode != currentHelpersHashCode) {
            onHelpersChanged()
        }
    }
}
