/*
 * Lays out the post-payment goal screen with ConstraintLayout in three parts: a header column, an
 * optional list of child goals and a bottom button. Everything it shows comes from the arguments
 * and from view-model fields read during composition; nothing here fetches data. GoalCard draws
 * one child goal as a tappable card.
 */
package app.goalpage

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.typography.ThemeColors
import app.ui.typography.bodyMedium
import app.ui.typography.titleMedium
import coil.compose.rememberAsyncImagePainter
import app.paging.ImageLoader.getImageUrl
import com.dornerio.tbapp.models.tb_super.goalpage.Goal

/**
 * The screen shown after a goal's payment: the goal's pitch numbers (count + heading, from
 * [PostGoalEnrollmentViewModel.fetchGoalPitches]) and, for a combo goal, its child goals, each of
 * which opens that goal; the "Start Your <title> Preparation" button opens [goalId]. Both report the
 * chosen goal id to [closePaymentActivity].
 */
@Composable
fun ZalteTiaScreen(
    goalId: String,
    goalTitle: String,
    viewModel: PostGoalEnrollmentViewModel,
    closePaymentActivity: (String) -> Unit,
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // These three references tie the header, the child-goal list and the button to their
        // constraint sets. The list reference is used only when the goal is a combo.
        val (header, goals, button) = createRefs()
        Column(
            modifier = Modifier.constrainAs(header, MarginConstraintSet),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An empty goalTitle argument falls back to the view model's goalTitle.
            Text(
                text = goalTitle.ifEmpty { viewModel.goalTitle },
                style = titleMedium,
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 24.dp),
            )
            // A null pitch list and any null entries are both skipped. So with no pitches the
            // header shows only the title.
            viewModel.pitches.orEmpty().filterNotNull().forEach { pitch ->
                Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(text = pitch.count, style = titleMedium, color = MaterialTheme.colors.onSurface)
                    Text(
                        text = pitch.heading,
                        style = bodyMedium,
                        color = MaterialTheme.colors.onSurface,
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
            }
        }
        // For a goal that is not a combo, no list is composed, and only the header and button are
        // shown.
        if (viewModel.comboGoal) {
            val childGoals = viewModel.childGoals
            LazyColumn(
                modifier = Modifier
                    .constrainAs(goals, OffsetConstraintSet)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // There is one lazy item per child goal, each drawn by GoalItemsContent with the
                // list, the callback and that item's index.
                items(childGoals.size) { index ->
                    GoalItemsContent(childGoals, closePaymentActivity, 0)(this, index)
                }
                // Room below the last card, so the start button does not cover it.
                item { ComposableSingletons.itemContent(this, currentComposer, 0) }
            }
        }
        // The button always reports the goalId argument, never a child goal's id. Its label is
        // built from goalTitle and the view model.
        Button(
            onClick = GoalTitleCallbackAction(closePaymentActivity, goalId),
            colors = ButtonDefaults.buttonColors(backgroundColor = ThemeColors.defaultBlue),
            shape = RoundedCornerShape(8.dp),
            modifier = Modifier
                .constrainAs(button, BottomConstraintSet)
                .fillMaxWidth()
                .padding(16.dp),
            content = { StartPreparationButton(goalTitle, viewModel)(this) },
        )
    }
}

/** One child goal of a combo goal: its icon and title; a tap hands the goal's id to [onGoalIdClick]. */
@Composable
fun GoalCard(goal: Goal, onGoalIdClick: (String) -> Unit) {
    // The whole card takes the tap, handled by GoalIdCallbackAction, which is built from the
    // callback and this goal.
    Card(
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = GoalIdCallbackAction(onGoalIdClick, goal)),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // A missing icon passes an empty path to getImageUrl. The image is clipped to a 32 dp
            // circle and has an empty content description.
            Image(
                painter = rememberAsyncImagePainter(getImageUrl(goal.goalProperties?.icon.orEmpty())),
                contentDescription = "",
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape),
            )
            // The title prefers the goal properties' title, then falls back to goalTitle, then to
            // an empty string.
            Text(
                text = goal.goalProperties?.title ?: goal.goalTitle.orEmpty(),
                style = bodyMedium,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier.padding(start = 12.dp),
            )
        }
    }
}
