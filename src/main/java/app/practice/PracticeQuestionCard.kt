/*
 * Draws a full-width, rounded, shadowed practice card that calls back when tapped. A
 * ConstraintLayout inside the card places a text column at the top and a small lock icon at the
 * bottom end. The column's bottom is tied to the lock icon, so the icon's position also sets how
 * tall the text area may grow. The heading is always shown, and the question-count line appears
 * only when that count is present and not blank.
 */
package app.practice

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import model.obnelia.ObneLiaUIModel
import app.ui.modifiers.coloredShadow
import app.ui.typography.b2_strong
import app.ui.typography.caption
import app.ui.typography.resolveHintColor
import app.ui.typography.textColor
import com.dornerio.tbapp.tb_super.R
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel

/**
 * The Material Card overload that takes onClick is marked experimental, which is why the opt-in
 * annotation is needed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PracticeQuestionCard(
    practiceQuestionData: ObneLiaUIModel,
    goalData: TestSeriesLockedDialogFragmentUIModel,
    onClick: () -> Unit
) {
    val activity = LocalContext.current as Activity
    val shape = RoundedCornerShape(12.dp)
    // The 16dp side padding and 8dp bottom padding sit outside the card's shape, so neighbouring
    // cards in a list end up separated by 8dp.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
            .coloredShadow(
                MaterialTheme.colors.resolveHintColor(),
                0.12f,
                3.dp,
                8.dp,
                1.dp,
                0.dp
            ),
        shape = shape,
        backgroundColor = MaterialTheme.colors.surface
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // Two references are created so that the column and the icon can be constrained
                // against each other as well as against the parent.
                val (contentRef, lockRef) = createRefs()
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, bottom = 16.dp)
                        .constrainAs(contentRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            // The bottom sits 8dp above the lock icon's bottom.
                            bottom.linkTo(lockRef.bottom, 8.dp)
                            // With fillToConstraints the column takes the full width between the
                            // parent's edges, so long headings wrap and do not push past the card.
                            width = Dimension.fillToConstraints
                        }
                ) {
                    Text(
                        text = practiceQuestionData.practiceHeading,
                        modifier = Modifier.padding(top = 16.dp),
                        color = MaterialTheme.colors.onSurface,
                        textAlign = TextAlign.Start,
                        style = b2_strong
                    )
                    // The sub label line is shown only when it has visible text
                    practiceQuestionData.questionCount?.let { subLabel ->
                        if (subLabel.isNotBlank())
                            Text(
                                text = "$subLabel Practice Questions",
                                modifier = Modifier.padding(top = 8.dp),
                                color = textColor(),
                                textAlign = TextAlign.Start,
                                style = caption
                            )
                    }
                }

                Image(
                    painter = painterResource(R.drawable.ic_lock_grey),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .constrainAs(lockRef) {
                            start.linkTo(parent.start)
                            // Because the icon is linked to both the start and the end, a bias of
                            // 1 pushes it all the way to the end edge instead of centring it.
                            horizontalBias = 1f
                            end.linkTo(parent.end)
                            // 16dp above the parent's bottom edge, as the content column keeps
                            // 16dp bottom padding.
                            bottom.linkTo(parent.bottom, 16.dp)
                        },
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }
}
