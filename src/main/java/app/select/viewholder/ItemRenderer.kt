package app.select.viewholder

import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel
import androidx.compose.runtime.Composer as j
import androidx.compose.ui.Modifier as g_2
import unnamed.r2

class ItemRenderer(
    private val items: List<NewProgramCardDataModel>,
    private val modifier: g_2,
    private val title: String,
    private val flag: Boolean,
    private val onViewAll: () -> Unit,
    private val flags: Int
) : (r2.l, Int, j, Int) -> Unit {
    override fun invoke(
        scope: r2.l,
        index: Int,
        composer: j,
        changeFlags: Int
    ) {
        var bits = changeFlags
        
        // Calculate change flags
        if ((bits and 14) == 0) {
            bits = bits or if (composer.changed(scope)) 4 else 2
        }
        
        if ((bits and 112) == 0) {
            bits = bits or if (composer.changed(index)) 32 else 16
        }
        
        // 146 means both scope and index were reported unchanged, so the item is skipped when the
        // composer allows it.
        if ((bits and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        
        val item = items[index]
        
        // Create callback wrapper
        composer.startReplaceableGroup(1157296644)
        val changed = composer.changed(onViewAll)
        var callback = composer.rememberedValue()
        
        // The wrapper is rebuilt when onViewAll changes or nothing is stored yet; otherwise the
        // stored one is reused.
        if (changed || callback == j.Empty) {
            callback = ItemCallbackWrapper(onViewAll)
            composer.updateRememberedValue(callback)
        }
        composer.endReplaceableGroup()
        
        // Render content
        CardContentKt.NewProgramCard(
            modifier,
            item,
            title,
            flag,
            callback as () -> Unit,
            composer,
            flags and 14 or 64 or (flags shr 3 and 896) or (flags shl 3 and 7168)
        )
    }
}
