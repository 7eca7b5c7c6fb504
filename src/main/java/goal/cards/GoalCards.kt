/*
 * Shows a horizontally scrolling row of goal cards under a section title. RecommendedGoals turns
 * each Goal into a GoalCard and passes the same click callback down. Each card shows the goal's
 * icon, title and enrolled-student count, plus a small avatar stack. The avatars come from three
 * random picks out of a fixed URL list, which pickThreeImageUrls makes once per card.
 */
package goal.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.tb_super.goalpage.Goal
import com.dornerio.tbapp.resource_module.R
import app.auth.ui.AvatarStack
import components.Button
import utils.NumberFormatter
import commonui.SectionTitle
import app.paging.ImageLoader
import theme.Caption
import theme.TitleSmallRegular
import theme.tcSecondary
import kotlin.random.Random

/**
 * A fixed pool of avatar image paths with no scheme, which pickThreeImageUrls draws from; the lazy
 * delegate builds the list on first access.
 */
private val imageUrls by lazy {
    listOf(
        "//storage.googleapis.com/testbook/static/dp/5a1255abe9c93d34414843f2_tb",
        "//storage.googleapis.com/testbook/static/dp/5a11dbaee9c93d344136d08b_tb",
        "//storage.googleapis.com/testbook/static/dp/5a1211fb75ce2c0f3ff4671c_tb",
        "//storage.googleapis.com/testbook/static/dp/5a1259e175ce2c0f3f00cfb2_tb",
        "//storage.googleapis.com/testbook/static/dp/5a11db27e9c93d344136c911_tb",
        "//storage.googleapis.com/testbook/static/dp/5a117820626e720f3364e14e_tb",
        "//storage.googleapis.com/testbook/static/dp/5a11ee5be9c93d3441392b2e_tb",
        "//storage.googleapis.com/testbook/static/dp/5a11f9afe9c93d34413a8cde_tb",
        "//storage.googleapis.com/testbook/static/dp/5a12430fe9c93d3441442eb8_tb",
    )
}

/**
 * A null list still draws the title and an empty row, so the section header never disappears.
 */
@Composable
fun RecommendedGoals(goals: List<Goal>?, onClick: (goal: Goal) -> Unit) {
    Column {
        SectionTitle(
            text = stringResource(id = R.string.recommended_goals),
        )
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(start = 16.dp),
        ) {
            // The null check wraps the item count, so null or empty goals add no items.
            goals?.let {
                // The index is always inside the list because the item count is its size; a
                // missing title or icon falls back to an empty string.
                items(it.size) { index ->
                    goals[index].let { goal ->
                        GoalCard(
                            goalId = goal.goalId,
                            title = goal.goalProperties?.title ?: "",
                            icon = goal.goalProperties?.icon ?: "",
                            goal = goal,
                            onClick = onClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Tapping the card body and tapping the button both call onClick with the same goal.
 */
@Composable
internal fun GoalCard(
    goalId: String,
    title: String,
    icon: String,
    goal: Goal,
    onClick: (goal: Goal) -> Unit,
) =
    Column(
        modifier = Modifier
            .width(170.dp)
            .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
            .padding(9.5.dp)
            .clickable {
                onClick(goal)
            },
    ) {
        Image(
            painter = rememberAsyncImagePainter(ImageLoader.getImageUrl(icon)),
            contentDescription = "",
            modifier = Modifier
                .clip(CircleShape)
                .height(32.dp)
                .width(32.dp),
        )
        // The minimum height applies outside the 9dp top padding. With a 20sp line height at font
        // scale 1, the element is at least 40dp tall, so cards with one-line titles line up with
        // two-line ones.
        Text(
            text = title,
            modifier = Modifier
                .wrapContentHeight()
                // reserves the height of two title lines
                .sizeIn(minHeight = with(LocalDensity.current) { (TitleSmallRegular.lineHeight * 2).toDp() })
                .padding(top = 9.dp),
            style = TitleSmallRegular,
            color = MaterialTheme.colors.onSurface,
            maxLines = 2,
        )
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A blank formatted count leaves the label empty, rather than showing the enrolled
            // word alone.
            val studentCount = NumberFormatter.format(goal.stats.studentCount)
            val studentsEnrolled = if (studentCount.isNotBlank()) {
                "$studentCount ${stringResource(R.string.enrolled)}"
            } else {
                ""
            }
            // With no remember keys, the picks stay fixed across recompositions of this card. They
            // are drawn again once the card leaves composition, for example when it scrolls out of
            // the LazyRow and back.
            val imageUrls = remember { pickThreeImageUrls() }
            AvatarStack(20, imageUrls)

            Text(
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 2.dp),
                text = studentsEnrolled,
                style = Caption,
                color = MaterialTheme.colors.tcSecondary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The button repeats the card's click action, so both paths lead to the same handler.
        Button(
            modifier = Modifier.fillMaxWidth().padding(bottom = 0.dp),
            text = stringResource(R.string.explore_for_free),
            contentPadding = PaddingValues(6.dp),
        ) {
            onClick(goal)
        }
    }

/**
 * Makes three independent draws from the pool, so the same URL can appear more than once. nextInt
 * excludes its upper bound, so each index stays between 0 and size minus 1, which is 0 to 8 for
 * the nine entries.
 */
private fun pickThreeImageUrls(): List<String> {
    return listOf(
        imageUrls[Random.nextInt(0, imageUrls.size)],
        imageUrls[Random.nextInt(0, imageUrls.size)],
        imageUrls[Random.nextInt(0, imageUrls.size)],
    )
}
