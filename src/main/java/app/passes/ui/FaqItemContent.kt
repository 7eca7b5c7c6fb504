package app.passes.ui

import a0.AppTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.dornerio.tbapp.models.passes.models.FaqItem
import app.forms.accordionItem

/**
 * Renders an FAQ item with accordion
 */
internal class FaqItemContent(
    private val item: FaqItem?,
    private val index: Int,
    private val indexState: MutableState<Int>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // A null item or null fields render as empty header and content rather than failing.
        val faqHeader   = item?.header ?: ""
        val faqContent  = item?.content ?: ""

        accordionItem(
            header            = faqHeader,
            content           = faqContent,
            i                 = index,
            selected          = indexState.value,
            itemBackground    = AppTheme.colors.tbBackground,
            onIndexChangeHere = remember(indexState) {
                { selectedIndex: Int -> indexState.value = selectedIndex }
            }
        )
    }
}
