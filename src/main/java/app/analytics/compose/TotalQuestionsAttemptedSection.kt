/*
 * Draws an analytics card for the number of questions a user has attempted. renderContent wraps
 * everything in a rounded Card and always shows the header from renderTotalQuestionsCard. The
 * uiData.emptyState flag then picks either an empty-state prompt with a practice button or a
 * two-by-two grid of stat tiles built by renderStatItem. The header icon and the tile backgrounds
 * switch on MaterialTheme.colors.isLight, so both follow the active theme. The only click path
 * runs from the nullable ActionCallbacks given to renderContent down to the button in
 * renderEmptyState.
 */
package app.analytics.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import dashboard.callbacks.ActionCallbacks
import com.dornerio.tbapp.models.tb_super.analytics.ui.TotalQuestionsAttemptedUiData
import com.dornerio.tbapp.resource_module.R
import app.auth.ui.TextOnlyButton
import theme.body2
import theme.getWhite
import theme.subtitle1
import theme.surface01
import app.ui.typography.textSecondary
import theme.cardBackground
import app.ui.typography.emptyStateBackground

/**
 * Lays out the whole card and passes the nullable callbacks, unchanged, to the empty-state branch.
 */
@Composable
fun renderContent(
    uiData: TotalQuestionsAttemptedUiData,
    actionCallbacks: ActionCallbacks?
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 1.dp, end = 1.dp, bottom = 3.dp),
        shape = RoundedCornerShape(12.dp),
        elevation = 2.dp
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.cardBackground)
                .padding(15.dp)
        ) {
            // The header is drawn in both branches, so the total count and last-week text show
            // even when the stats are hidden.
            renderTotalQuestionsCard(uiData)
            // When emptyState is true, the correct, incorrect, accuracy and speed values in uiData
            // are never read.
            if (uiData.emptyState) {
                renderEmptyState(
                    modifier = Modifier,
                    actionCallbacks = actionCallbacks
                )
            } else {
                renderStatsRow(uiData)
            }
        }
    }
}

@Composable
fun renderTotalQuestionsCard(
    uiData: TotalQuestionsAttemptedUiData
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // The description uses the questions-attempted title shown beside it.
        Image(
            painter = painterResource(id = getThemedIconRes()),
            contentDescription = stringResource(id = R.string.total_question_attempted_title),
            modifier = Modifier
        )

        Column(
            modifier = Modifier.padding(horizontal = 15.dp)
        ) {
            Text(
                text = stringResource(id = R.string.total_question_attempted_title),
                color = MaterialTheme.colors.onSurface,
                style = body2
            )

            // Total count, then the styled last-week change and its label
            val totalQuestionsText = buildAnnotatedString {
                // The count has no span of its own, so it takes the subtitle1 style and onSurface
                // color of the Text below. The 10.sp spans that follow override only their own
                // segments.
                append(uiData.totalQuestionsAttempted.toString())
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.ExtraLight,
                        letterSpacing = 0.25.sp
                    )
                ) {
                    // Two spaces separate the count from the change text. For example, a total of
                    // 120 and a change text of "+15" give "120  +15", followed by a space and the
                    // label.
                    append("  " + uiData.lastWeekQuestionsAttemptedText)
                    // The nested annotated string is appended inside the outer style. Its span is
                    // applied on top, so the label uses textSecondary and Light weight, while the
                    // size and letter spacing stay the same as the change text.
                    append(
                        buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = MaterialTheme.colors.textSecondary(),
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Light,
                                    letterSpacing = 0.25.sp
                                )
                            ) {
                                append(" " + stringResource(id = R.string.question_attempted_percent_change_label))
                            }
                        }
                    )
                }
            }

            Text(
                text = totalQuestionsText,
                modifier = Modifier.padding(top = 3.dp),
                color = MaterialTheme.colors.onSurface,
                style = subtitle1
            )
        }
    }
}

@Composable
fun getThemedIconRes(): Int {
    // A dark theme gets the dark-specific icon, and a light theme falls back to the generic test
    // drawable.
    return if (!MaterialTheme.colors.isLight) {
        R.drawable.ic_question_analytics_dark
    } else {
        R.drawable.ic_test
    }
}

/**
 * The correct and incorrect counts are converted with toString. Accuracy and speed arrive as
 * preformatted strings and are shown as they are.
 */
@Composable
fun renderStatsRow(uiData: TotalQuestionsAttemptedUiData) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
    ) {
        // First row - Correct and Incorrect
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            // Both tiles in each row carry weight(1f), so together they take the full width and
            // split it equally.
            renderStatItem(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_analytics_correct,
                label = R.string.correct,
                value = uiData.correctQuestions.toString()
            )
            renderStatItem(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_analytics_incorrect,
                label = R.string.incorrect,
                value = uiData.incorrectQuestions.toString()
            )
        }

        // Second row - Accuracy and Speed
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            renderStatItem(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_analytics_accuracy,
                label = R.string.accuracy,
                value = uiData.accuracyPercentText
            )
            renderStatItem(
                modifier = Modifier.weight(1f),
                iconRes = R.drawable.ic_analytics_speed,
                label = R.string.speed,
                value = uiData.speedText
            )
        }
    }
}

@Composable
fun renderEmptyState(
    modifier: Modifier = Modifier,
    actionCallbacks: ActionCallbacks?
) {
    // Padding comes before background in the chain, so the 15.dp top gap stays outside the tinted
    // rounded area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 15.dp)
            .background(
                color = MaterialTheme.colors.emptyStateBackground,
                shape = RoundedCornerShape(8.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.test_attempted_empty_label),
            modifier = Modifier.padding(start = 20.dp, top = 15.dp, end = 20.dp),
            color = MaterialTheme.colors.textSecondary(),
            textAlign = TextAlign.Center,
            style = body2
        )

        // The label above has no bottom padding, so this button sits directly under it, and its
        // 5.dp bottom padding is the only space below it inside the tinted box.
        TextOnlyButton(
            modifier = Modifier.padding(bottom = 5.dp),
            text = stringResource(id = R.string.go_to_practice)
        ) {
            // With null callbacks the button still draws and takes clicks, but the click does
            // nothing. The primary action opens the practice tab (page 3 of the purchased goal).
            actionCallbacks?.onPrimaryAction()
        }
    }
}

/**
 * Each stat tile is drawn in a rounded box. The label resource is used both as the visible caption
 * and as the icon's content description.
 */
@Composable
fun renderStatItem(
    modifier: Modifier = Modifier,
    iconRes: Int,
    label: Int,
    value: String
) {
    val isDarkTheme = !MaterialTheme.colors.isLight
    // The caller's modifier comes first in the chain, so a Row weight passed in applies before
    // fillMaxWidth and the 2.dp padding. The padding leaves a small gap between neighboring tiles.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(2.dp)
    ) {
        // Background comes before padding, so the 10.dp by 14.dp padding sits inside the rounded
        // tile color rather than around it.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (isDarkTheme) MaterialTheme.colors.surface01() else getWhite(),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(horizontal = 10.dp, vertical = 14.dp)
        ) {
            // One reference per child. The label and value are positioned only through these
            // references, so all three must stay in this layout.
            val (iconRef, labelRef, valueRef) = createRefs()

            Image(
                painter = painterResource(id = iconRes),
                contentDescription = stringResource(id = label),
                modifier = Modifier
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .width(18.dp)
                    .height(18.dp)
            )

            Text(
                text = stringResource(id = label),
                modifier = Modifier.constrainAs(labelRef, PairConstraint(iconRef, valueRef)),
                color = MaterialTheme.colors.textSecondary(),
                style = body2
            )

            // The value text receives uiData strings as they are, so any formatting such as a
            // percent sign must already be present in the input.
            Text(
                text = value,
                modifier = Modifier.constrainAs(valueRef, AnchorConstraint(iconRef)),
                color = MaterialTheme.colors.onSurface,
                style = body2
            )
        }
    }
}
