/*
 * Renders one goal as a tappable card: a radio button, the goal title, an active tag and an
 * optional expiry date, placed with constraint links. Tapping the card and tapping the radio
 * button run the same local handler. The handler stores the goal id, then either posts an EventBus
 * event (landing mode) or closes the activity or publishes navigation params on SuperChannel. Each
 * card keeps its own selection state, which starts out true when the goal's id equals
 * selectedGoalId.
 */
package goalselection

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.libs.DateUtils
import com.dornerio.tbapp.models.events.tb_super.EventPreSyriLinItemClicked
import com.dornerio.tbapp.models.params.ZaltetiaFragmentParams
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import com.dornerio.tbapp.tb_super.R
import de.greenrobot.event.EventBus
import app.prefs.AppPrefs
import velrivio.SuperChannel
import app.ui.typography.ThemeColors
import app.ui.typography.TypographyKt
import app.ui.theme.isDarkTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GoalSelectionContent(
    goal: Goal,
    selectedGoalId: String,
    isLanding: Boolean,
) {
    val context = LocalContext.current

    // remember has no keys, so the match is computed once per composition. A later change to
    // selectedGoalId does not reset it. Setting one card to true never clears another card.
    val isSelected: MutableState<Boolean> =
        remember { mutableStateOf(value = goal.goalId == selectedGoalId) }

    // On the landing page the click is only reported; elsewhere a tap on the
    // already selected goal closes the screen and any other tap opens the goal.
    fun onGoalClicked() {
        // This runs before any branch, so the id is saved on every tap, including the tap that
        // closes the screen.
        AppPrefs.saveSelectedGoalId(goal.goalId)
        if (isLanding) {
            isSelected.value = true
            // The event carries the whole goal object, and no navigation happens here.
            EventBus.getDefault().post(EventPreSyriLinItemClicked(goal))
        } else {
            // Example: goal "A" shown with selectedGoalId "A" starts selected, so tapping it
            // finishes the hosting activity. If the context is not an Activity, the safe cast
            // yields null and the tap does nothing further.
            if (isSelected.value) {
                (context as? Activity)?.finish()
            } else {
                // The card is marked selected before publishing, so the radio button shows the
                // choice right away.
                isSelected.value = true
                // The dashboard suggestion is stored only on this navigation branch.
                AppPrefs.saveDashboardPageSuggestion("goalSelectionPage")
                val fragmentParams = ZaltetiaFragmentParams(
                    goalId = goal.goalId,
                    from = "SuperGoalSelectionExplore",
                )
                // Context and params are published together, and subscribers decide how to open
                // the goal.
                SuperChannel.publish(Pair(context, fragmentParams))
            }
        }
    }

    Card(
        onClick = { onGoalClicked() },
        modifier = Modifier.fillMaxWidth(),
    ) {
        ConstraintLayout(modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp)) {
            // The reference named title anchors the radio button, while textGoal anchors the
            // goal's title text.
            val (title, textGoal, tag, expiry) = createRefs()
            RadioButton(
                selected = isSelected.value,
                onClick = { onGoalClicked() },
                modifier = Modifier
                    .size(18.dp)
                    .constrainAs(title) {
                        start.linkTo(anchor = parent.start, margin = 12.dp)
                        top.linkTo(anchor = parent.top)
                    },
                colors = RadioButtonDefaults.colors(
                    selectedColor = if (isDarkTheme()) ThemeColors.getBlue400() else ThemeColors.getBlue500(),
                    unselectedColor = if (isDarkTheme()) ThemeColors.getUnselectedDark() else ThemeColors.getGrey700(),
                ),
            )
            Text(
                text = goal.goalTitle ?: "",
                modifier = Modifier.constrainAs(textGoal) {
                    // Linking both top and bottom to the radio button centres the title text
                    // vertically on it.
                    start.linkTo(anchor = title.end, margin = 12.dp)
                    top.linkTo(anchor = title.top)
                    bottom.linkTo(anchor = title.bottom)
                },
                style = TypographyKt.getBodyMedium(),
                color = MaterialTheme.colors.primary
            )
            // Modifier order matters here: clip comes before background so the gradient gets
            // rounded corners, and padding comes after it so the gradient also fills the padded
            // area.
            Text(
                text = stringResource(R.string.active_label),
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(ThemeColors.getActiveTagGradientStart(), ThemeColors.getActiveTagGradientEnd())
                        )
                    )
                    .padding(horizontal = 6.dp, vertical = 2.dp)
                    .constrainAs(tag) {
                        // The tag lines up with the title text rather than the radio button, 8dp
                        // below the title.
                        start.linkTo(anchor = textGoal.start)
                        top.linkTo(anchor = textGoal.bottom, margin = 8.dp)
                    },
                style = TypographyKt.getOverline(),
                color = Color.White
            )
            // The expiry text is composed only when expiry is non-null; otherwise the expiry
            // reference stays unused and the tag stands alone.
            goal.expiry?.let {
                Text(
                    text = "Valid till ${DateUtils.formattedTime(it)}",
                    modifier = Modifier.constrainAs(expiry) {
                        // Linking top and bottom to the tag centres the date vertically beside it,
                        // 8dp to its right.
                        start.linkTo(anchor = tag.end, margin = 8.dp)
                        top.linkTo(anchor = tag.top)
                        bottom.linkTo(anchor = tag.bottom)
                    },
                    style = TypographyKt.getHeadlineSmall(),
                    color = ThemeColors.getExpiryTextColor(MaterialTheme.colors)
                )
            }
        }
    }
}
