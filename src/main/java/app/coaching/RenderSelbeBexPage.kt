/*
 * Builds a lazy list for a goal's test series: an optional pitch image at the top, then a card row
 * for each test series gathered from every item on the page model. Whether a tap opens the series
 * or the locked dialog is decided once per composition from showAllTests and the page's purchase
 * state; the row composable only draws the card and forwards its click.
 */
package app.coaching

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.faculty.pitch.PurchaseState
import app.paging.ImageLoader.getImageUrl
import app.testseries.viewmodel.SelbeBexListViewModel
import app.ui.theme.isDarkTheme
import app.ui.typography.bodyMedium
import app.ui.typography.bodySmall
import app.ui.typography.titleMedium
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.android.ui.activities.testSeriesSections.TestSeriesSectionsActivity
import com.dornerio.tbapp.tb_super.ui.fragments.testSeries.allTestSeries.TestSeriesLockedDialogFragment
import goal.testseries.model.GoalTestSeriesListPageModel
import goal.testseries.model.TestSeriesLockedDialogFragmentUIModel
import testseries.TestSeriesCard

/**
 * A goal's test series page: the section pitch image (light or dark, by theme), then one card per
 * test series (icon, name, test count, its first sections). A tap opens the series when the goal is
 * purchased (no plan to pitch) or when every test is open (showAllTests); otherwise the locked
 * dialog offers the goal's cheapest plan.
 */
@Composable
fun renderSelbeBexPage(
    viewModel: SelbeBexListViewModel,
    pageModel: GoalTestSeriesListPageModel,
    goalId: String,
    goalTitle: String,
    fm: FragmentManager,
    lightImage: String,
    darkImage: String,
    showAllTests: Boolean
) {
    val context = LocalContext.current
    // isDarkTheme picks the image on each composition, so switching theme swaps the URL without
    // any other state.
    val pitchImage = if (isDarkTheme()) darkImage else lightImage
    // Groups are flattened in order: two items with 2 and 3 series give 5 cards, the first item's
    // series first.
    val cards = pageModel.items.flatMap { it.testSeriesList }
    // Locked only when showAllTests is false and the state is NotPurchased: with showAllTests true
    // every card opens, and any other purchase state opens it too.
    val locked = !showAllTests && pageModel.purchaseState is PurchaseState.NotPurchased
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // An empty image name adds no item at all, so the first card sits at the top.
        if (pitchImage.isNotEmpty()) {
            item {
                Image(
                    painter = rememberAsyncImagePainter(getImageUrl(pitchImage)),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        // No key is given, so rows are tracked by their position in the flattened list.
        items(cards) { card ->
            TestSeriesRow(card) {
                if (locked) {
                    // The dialog gets the view model, the tapped card and the goal's id, title and
                    // purchase state, and is shown under a fixed tag.
                    TestSeriesLockedDialogFragment(
                        viewModel,
                        card,
                        TestSeriesLockedDialogFragmentUIModel(goalId, goalTitle, pageModel.purchaseState),
                        "Goal Test Series Page"
                    ).show(fm, "TestDialogFragment")
                } else {
                    // Unlocked taps start the sections screen for this card's id with the
                    // composition's context.
                    TestSeriesSectionsActivity.launchForTestSeries(context, card.id)
                }
            }
        }
    }
}

@Composable
private fun TestSeriesRow(card: TestSeriesCard, onClick: () -> Unit) {
    Card(
        shape = RoundedCornerShape(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable(onClick = onClick),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon is loaded asynchronously from card.image through getImageUrl and clipped to
            // a 40dp circle.
            Image(
                painter = rememberAsyncImagePainter(getImageUrl(card.image)),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape),
            )
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(text = card.title, style = titleMedium, color = MaterialTheme.colors.onSurface)
                // A testCount of 12 shows "12 Tests".
                Text(text = "${card.testCount} Tests", style = bodyMedium, color = MaterialTheme.colors.onSurface)
                // A null or empty subjects list adds no third line; ["Maths", "Physics"] shows
                // "Maths | Physics".
                card.subjects?.takeIf { it.isNotEmpty() }?.let {
                    Text(text = it.joinToString(" | "), style = bodySmall, color = MaterialTheme.colors.onSurface)
                }
            }
        }
    }
}
