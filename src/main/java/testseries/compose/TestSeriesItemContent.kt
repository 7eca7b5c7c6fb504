/*
 * Draws the inside of a test series card as a column of icon, name and total-test count, separated
 * by fixed spacers.
 */
package testseries.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import app.paging.resolveImageUrl
import app.ui.typography.bodySmall
import app.ui.typography.resolveSecondaryTextColor
import app.ui.typography.titleSmall

internal class TestSeriesItemContent(
    private val series: TestSeries
) {
    @Composable
    operator fun invoke() {
        // The card from LazyRowItemsContent is 176dp wide, so 12dp of padding on each side leaves
        // 152dp for the content.
        val modifier = Modifier.padding(12.dp)
        Column(modifier) {
            // Coil loads the 50dp icon asynchronously from the URL that resolveImageUrl returns
            // for the series icon.
            Image(
                painter = rememberAsyncImagePainter(resolveImageUrl(series.details.icon)),
                contentDescription = null,
                modifier = Modifier.size(50.dp),
            )
            Spacer(
                modifier = Modifier.height(12.dp)
            )
            // The fixed parts take 12 + 50 + 12 + 4 + 12 = 90dp of the card's 152dp height,
            // leaving 62dp for up to two lines of name and the count line.
            Text(
                text = series.details.name,
                color = MaterialTheme.colors.onSurface,
                maxLines = 2,
                style = titleSmall(),
            )
            Spacer(
                modifier = Modifier.height(4.dp)
            )
            // For a totalTestCount of 8 this reads "8 Total tests".
            Text(
                text = "${series.details.totalTestCount} Total tests",
                color = MaterialTheme.colors.resolveSecondaryTextColor(),
                maxLines = 1,
                style = bodySmall(),
            )
        }
    }
}
