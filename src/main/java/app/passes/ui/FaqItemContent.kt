/*
 * Shows one FAQ entry as an accordion row whose open state is shared through indexState: each row
 * reads the selected index from it and writes back the index the accordion reports on click.
 */
package app.passes.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.dornerio.tbapp.models.passes.models.FaqItem
import app.forms.AccordionItem

/**
 * Renders an FAQ item with accordion
 */
internal class FaqItemContent(
    private val item: FaqItem?,
    private val index: Int,
    private val indexState: MutableState<Int>
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // A null item still renders a row, falling back to empty header and content.
        val faqHeader   = item?.header ?: ""
        val faqContent  = item?.content ?: ""

        // Keyed on indexState, remember keeps one click lambda across recompositions while the
        // same state object is passed.
        AccordionItem(
            title             = faqHeader,
            subtitle          = faqContent,
            index             = index,
            selectedIndex     = indexState.value,
            backgroundColor   = MaterialTheme.colors.surface,
            onClick           = remember(indexState) {
                { selectedIndex: Int -> indexState.value = selectedIndex }
            }
        )
    }
}
