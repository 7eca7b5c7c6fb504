/*
 * Composable section that shows a heading row above a horizontally scrolling row of educator
 * cards. It takes the list from the section model and passes each entry, together with the goal
 * id, to renderEducator.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.educator.model.PopularEducatorsModel
import app.educator.model.PopularEducatorsSectionModel
import app.ui.components.InfoRow

@Composable
fun PopularEducatorsSection(
    items: PopularEducatorsSectionModel,
    modifier: Modifier,
    goalId: String
) {
    val educators = items.items
    // The background and size modifiers are added after the caller's modifier, so the caller's
    // modifiers apply first.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .wrapContentHeight()
            .fillMaxWidth()
    ) {
        InfoRow(text = "Popular Super Teachers", paddingTop = 24.dp)
        // Adds 16dp of padding at both ends of the row and a 16dp gap between cards.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // If the list is null, the row is empty but the heading is still shown.
            if (educators != null) {
                // Each element is cast to PopularEducatorsModel, and the cast throws for an
                // element of any other type.
                items(educators) { item ->
                    renderEducator(item as PopularEducatorsModel, goalId)
                }
            }
        }
    }
}
