/*
 * Renders the item at an index of items as a ProgramCard, passing along the shared modifier, title
 * and flag. onViewAll is wrapped in an ItemCallbackWrapper kept in the composer's remembered slot.
 * A new wrapper is made only when onViewAll changes or nothing is remembered yet.
 */
package app.select.viewholder

import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope

class ItemRenderer(
    private val items: List<NewProgramCardDataModel>,
    private val modifier: Modifier,
    private val title: String,
    private val flag: Boolean,
    private val onViewAll: () -> Unit
) {
    // The lazy list's item content: the card of the item at index.
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val composer = currentComposer
        // index must lie within items, or the list access throws before anything is composed.
        val item = items[index]
        
        // Create callback wrapper
        composer.startReplaceableGroup(1157296644)
        val changed = composer.changed(onViewAll)
        var callback = composer.rememberedValue()
        
        // A fresh wrapper is stored when the slot still holds Composer.Empty or when changed
        // reports a different onViewAll. Otherwise the remembered wrapper is reused across
        // recompositions.
        if (changed || callback == Composer.Empty) {
            callback = ItemCallbackWrapper(onViewAll)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceableGroup()
        
        // Render content
        ProgramCard(
            modifier,
            item,
            title,
            flag,
            callback as () -> Unit
        )
    }
}
