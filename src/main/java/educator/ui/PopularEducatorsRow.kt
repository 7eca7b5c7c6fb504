/*
 * Shows a section's educators as a horizontal, lazily composed list, 16dp in from each side and
 * 16dp apart, passing the goal id to every item.
 */
package educator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.educator.model.PopularEducatorsModel
import app.educator.model.PopularEducatorsSectionModel
import app.ui.compose.renderEducator

@Composable
fun renderPopularEducatorsRow(
    popularEducatorsModel: PopularEducatorsSectionModel,
    goalId: String,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A null items list gives an empty row. Each element is cast to PopularEducatorsModel, so
        // an element of any other type throws ClassCastException.
        popularEducatorsModel.items?.let { items ->
            items(items) { item ->
                renderEducator(item as PopularEducatorsModel, goalId)
            }
        }
    }
}
