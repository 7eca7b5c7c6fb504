/*
 * Renders a lazy-list item that shows the page model's popular educators section under the given
 * title, filling the full width. An instance can be called directly as a composable, because
 * invoke forwards to the render method.
 */
package app.coaching.educators

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.educator.model.AllEducatorsPageModel
import app.ui.compose.PopularEducatorsSection

class EducatorHeaderItem(
    private val model: AllEducatorsPageModel,
    private val title: String

) {
    @Composable
    fun renderEducatorItem(item: LazyItemScope) {
        // When popularFaculties is null, the item shows no section at all.
        if (model.popularFaculties != null) {
            PopularEducatorsSection(
                model.popularFaculties,
                Modifier.fillMaxWidth(),
                title
            )
        }
        LaunchedEffect(Unit) {
        }
    }

    @Composable
    operator fun invoke(p1: LazyItemScope) {
        renderEducatorItem(p1)
    }
}
