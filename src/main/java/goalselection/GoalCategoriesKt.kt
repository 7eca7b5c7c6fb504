/*
 * Shows a centred, wrapping grid of tappable cards, one for each goal category in the list, and
 * hands the tapped category back through the callback. GoalCategories lays the cards out in a
 * FlowRow with 8dp gaps on both axes. GoalCard sizes each card from the screen width, puts the
 * category logo in the bottom-right corner and gives the title the space left over. A missing
 * category, title or logo becomes an empty string before it reaches GoalCard.
 */
package goalselection

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowMainAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.dornerio.tbapp.models.tb_super.goalpage.GoalsByCategory
import com.dornerio.tbapp.resource_module.R
import app.paging.resolveImageUrl
import androidx.compose.ui.platform.LocalConfiguration
import app.ui.typography.titleTextStyle

@Composable
fun GoalCategories(
    goalsByCategories: List<GoalsByCategory>,
    onCategoryClick: (GoalsByCategory) -> Unit
) {
    val context = LocalContext.current

    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        mainAxisAlignment = FlowMainAxisAlignment.Center,
        mainAxisSpacing = 8.dp,
        crossAxisAlignment = FlowCrossAxisAlignment.Center,
        crossAxisSpacing = 8.dp,
    ) {
        // Cards follow list order. An empty list gives an empty row with only its vertical
        // padding, and duplicate entries give duplicate cards.
        for (goalCategory in goalsByCategories) {
            GoalCard(
                goalCategory.goalCategory?.title ?: "",
                goalCategory.goalCategory?.logo ?: ""
            ) {
                // Each lambda captures its own loop element, so a tap reports the whole
                // GoalsByCategory that built the card, not just its title.
                onCategoryClick(goalCategory)
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GoalCard(goalName: String, goalImage: String, onGoalClick: (() -> Unit)) {

    // Roughly two cards fit across the screen width
    val dpWidth= LocalConfiguration.current.screenWidthDp.dp / 2.2f

    // On a 360dp-wide screen this is 360 / 2.2 ≈ 163.6dp minus 4dp ≈ 159.6dp. Two cards plus the
    // 8dp gap take about 327dp, so two fit on each row.
    val goalCardWidth = dpWidth-4.dp

    Card(
        onClick = { onGoalClick() },
        modifier = Modifier
            .width(goalCardWidth)
            .height(100.dp)
            .padding(0.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 2.dp,
    ) {

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {

            val (
                title, image
            ) = createRefs()

            // The image is linked only to the end and bottom, so it sits flush in the bottom-right
            // corner at 52dp. If loading fails, the error painter shows the pencil drawable
            // instead.
            AsyncImage(
                model = resolveImageUrl(goalImage),
                contentDescription = null,
                modifier = Modifier
                    .size(52.dp)
                    .constrainAs(image) {
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                error = painterResource(R.drawable.ic_blue_register_pencil_svg),
            )

            Text(
                text = goalName,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(title) {
                        // The title is linked to both top and bottom with equal 12dp margins, so
                        // ConstraintLayout centres it vertically in the 76dp left inside the 100dp
                        // card.
                        start.linkTo(parent.start, margin = 12.dp)
                        top.linkTo(parent.top, margin = 12.dp)
                        // Linking the end to the image's start keeps the title clear of the logo,
                        // with only a 3dp gap between them.
                        end.linkTo(image.start, margin = 3.dp)
                        bottom.linkTo(parent.bottom, margin = 12.dp)
                        // Because the width is preferredWrapContent, the fillMaxWidth above
                        // stretches the text only to the space between its links; a long name wraps
                        // there and its lines are centred.
                        width = Dimension.preferredWrapContent
                        height = Dimension.wrapContent
                    },
                color = MaterialTheme.colors.onSurface,
                textAlign = TextAlign.Center,
                style = titleTextStyle()
            )
        }
    }
}
