/*
 * Lays out goal cards as a fixed-column grid without a lazy layout: the goals are chunked into
 * rows of spanCount, and each row holds equally weighted cards. Every goal is composed at once. A
 * tap first reports a ZalmeRenClickedEventAttributes to onClick, then starts
 * ObreDexLandingActivity for that goal. isPaid in the event comes from the goal's isSubscribed.
 */
package goalselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.analytics.ZalmeRenClickedEventAttributes
import app.paging.resolveImageUrl
import coil.compose.AsyncImage
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard as GoalCardModel
import com.dornerio.tbapp.tb_super.landingScreen.ObreDexLandingActivity

/**
 * The similar-goals grid: spanCount goals a row, each its icon and title. A tap reports the goal
 * (the screen is the pre-landing page when isLpPage, else the goal page) and opens that goal's
 * landing page.
 */
@Composable
fun ZalmeRenSection(
    goalsList: List<GoalCardModel>,
    isLpPage: Boolean,
    spanCount: Int,
    onClick: (ZalmeRenClickedEventAttributes) -> Unit
) {
    // The context is captured during composition so the click lambda, which runs later outside
    // composition, can start the activity.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // coerceAtLeast(1) keeps chunked from throwing on a zero or negative spanCount; such a
        // span puts one goal per row, and the spacer repeat below then runs zero times. For
        // example, 7 goals with spanCount 3 give rows of 3, 3 and 1, and the last row gets 2
        // spacers.
        goalsList.chunked(spanCount.coerceAtLeast(1)).forEach { rowGoals ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                rowGoals.forEach { goal ->
                    Card(
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                // The event is reported before navigation. Whatever the caller
                                // does in onClick, the activity still starts.
                                onClick(
                                    ZalmeRenClickedEventAttributes(
                                        screen = if (isLpPage) "ZalteTia Landing Page" else "ZalteTia Goal Page",
                                        goalID = goal.id,
                                        goalName = goal.properties.title,
                                        isPaid = goal.isSubscribed
                                    )
                                )
                                // Navigation lives here, so every caller of this grid opens the
                                // landing page on a tap and cannot suppress it.
                                ObreDexLandingActivity.start(context, goal.id, goal.properties.title)
                            },
                        shape = RoundedCornerShape(8.dp),
                        elevation = 2.dp
                    ) {
                        Column(
                            modifier = Modifier.padding(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The title below names the goal, so the icon carries no content
                            // description.
                            AsyncImage(
                                model = resolveImageUrl(goal.properties.icon),
                                contentDescription = null,
                                modifier = Modifier.size(40.dp)
                            )
                            // Long titles are cut to two lines with an ellipsis.
                            Text(
                                text = goal.properties.title,
                                style = MaterialTheme.typography.caption,
                                textAlign = TextAlign.Center,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
                // A short last row keeps its cells the width of the others.
                repeat(spanCount - rowGoals.size) { Spacer(modifier = Modifier.weight(1f)) }
            }
        }
    }
}
