/*
 * Draws one test-series section as a Compose column with a header, a dotted divider, a horizontal
 * row of items and an optional pass banner. Which header appears depends on the shared view
 * model's purchase check. The constructor values are handed on to the helper callables that build
 * the header, the view-all action and the row content. Because rendering lives in an operator
 * invoke, callers build the object and then call it, as in SectionHost(viewModel, list, holder)().
 */
package testseries.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeriesList
import app.ui.components.SectionHeader
import app.syrilin.SyriLinSharedViewModel
import app.coaching.upgrade.MockTestBanner
import app.forms.DottedLine
import app.ui.typography.AppTheme

internal class SectionHost(
    private val viewModel: SyriLinSharedViewModel,
    private val list: TestSeriesList,
    private val holder: TestSeriesViewHolder,
) {

    @Composable
    operator fun invoke() {
        AppTheme {
            // The vertical gradient takes the surface colour from fully opaque at the top, through
            // 0.8, 0.6 and 0.4 alpha, to fully transparent at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                MaterialTheme.colors.surface,
                                MaterialTheme.colors.surface.copy(alpha = 0.8f),
                                MaterialTheme.colors.surface.copy(alpha = 0.6f),
                                MaterialTheme.colors.surface.copy(alpha = 0.4f),
                                MaterialTheme.colors.surface.copy(alpha = 0.0f),
                            )
                        )
                    )
            ) {

                // When the goal is purchased, a plain SectionHeader with a view-all action is
                // shown. Otherwise the header content is laid out inside a full-width
                // ConstraintLayout that wraps its height.
                if (viewModel.isGoalPurchased()) {
                    SectionHeader(
                        text = list.heading,
                        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
                        onViewAllClick = ViewAllAction(viewModel, holder)
                    )
                }
                else {
                    ConstraintLayout(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
                        // The ConstraintLayout scope is passed in as this, and the trailing ()
                        // renders the header content straight away.
                        TestSeriesHeaderContent(this, list, viewModel, holder)()
                    }
                }

                // A 1dp-high, full-width box whose background uses the DottedLine shape at 20%
                // onSurface alpha serves as the divider.
                Box(
                    Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.onSurface.copy(alpha = 0.2f), DottedLine(10.dp))
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Items get 16dp of padding on every side of the row and 12dp of space between
                // each pair.
                LazyRow(
                    contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    content = LazyRowContent(list, viewModel, holder)
                )

                if (list.showPassPitch) {
                    // If list.mockTestCount is null, the banner gets the literal "50000" instead.
                    MockTestBanner(modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 18.dp), mockTestCount = list.mockTestCount ?: "50000")
                }
            }
        }
    }
}
