/*
 * Draws one FAQ entry as an accordion row inside a lazy list item, with the entry's header and
 * content as title and subtitle. The row gets the index state's current value as its selected
 * index. It also gets a remembered FaqExpandedHandler as its click callback, which writes back
 * into that same state.
 */
package app.talnevik.ui

import a0.i1_2
import app.forms.AccordionItem
import com.dornerio.tbapp.models.passes.models.FaqItem
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope

class FaqItemContent(
    private val item: FaqItem?,
    private val index: Int,
    private val counter: androidx.compose.runtime.MutableState<Int>
) : Lambda<Unit>(3), Function3<LazyItemScope, androidx.compose.runtime.Composer, Int, Unit> {

    override fun invoke(itemScope: LazyItemScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // The body is skipped only when the masked flags equal 16 and the composer is skipping;
        // skipToGroupEnd then keeps the earlier output.
        if (((changed and 81) != 16) || !composer.skipping) {
            // A null item, header or content each becomes an empty string, so AccordionItem never
            // receives null text.
            val header = item?.header
            var headerText = header ?: ""
            var content = item?.content
            if (content == null) {
                content = ""
            }
            val faqIndex = index
            // The state holds the open row's index; AccordionItem opens the row whose index equals
            // it.
            val isExpanded = counter.value
            val containerColor = i1_2.a.a(composer, 8).n()
            val localCounter = counter
            // The handler is remembered in its own group. A new one is built only when changed
            // reports a different state object or nothing is stored yet, so recompositions keep
            // passing the same callback.
            composer.startReplaceableGroup(1157296644)
            val changedCounter = composer.changed(localCounter)
            var onExpandChange: Any? = composer.rememberedValue()
            if (changedCounter || onExpandChange == androidx.compose.runtime.Composer.Empty) {
                onExpandChange = FaqExpandedHandler(localCounter)
                composer.updateRememberedValue(onExpandChange)
            }
            composer.endReplaceableGroup()

            @Suppress("UNCHECKED_CAST")
            val onClick = onExpandChange as (Int) -> Unit
            val accordionRow: @androidx.compose.runtime.Composable () -> Unit = {
                AccordionItem(
                    title = headerText,
                    subtitle = content,
                    index = faqIndex,
                    selectedIndex = isExpanded,
                    backgroundColor = androidx.compose.ui.graphics.Color(containerColor.toULong()),
                    onClick = onClick
                )
            }
            @Suppress("UNCHECKED_CAST")
            (accordionRow as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
