/*
 * Renders one lazy-list item holding a closable card: when not skipped, it builds a modifier with
 * l0_2.i and h_2.m(0f), keeps a DismissAction wrapping onDismiss in a remembered slot, and passes
 * both to MasterclassLanding.closableCard. A new wrapper is created only when composer.changed
 * reports a different onDismiss or the slot is still Composer.Empty, so recompositions with the
 * same callback pass the same lambda instance.
 */
package masterclass.landing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import l2.h_2
import s.l0_2
import androidx.compose.ui.Modifier

internal class ClosableItem(
    private val onDismiss: Function0<Unit>?,
    private val changed: Int
) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changedFlags: Int) {
        renderClosable(item, composer, changedFlags)
    }

    fun renderClosable(item: LazyItemScope, composer: Composer, changedFlags: Int) {
        val modifier2: Modifier
        // Mask 81 keeps bits 0, 4 and 6 of the flags; the body is replaced by skipToGroupEnd only
        // when that result is exactly 16 and the composer is skipping.
        if ((changedFlags and 81) != 16 || !composer.skipping) {
            modifier2 = l0_2.i(
                Modifier,
                h_2.m(0f)
            )
            val onClick = onDismiss
            // The group key must stay constant so rememberedValue reads back the slot that
            // updateRememberedValue wrote on an earlier composition.
            composer.startReplaceableGroup(1157296644)
            // Reuse the remembered wrapper unless the callback changed
            val dismissAction = composer.changed(onClick)
            val nextSlot = composer.rememberedValue()
            val lambda = if (!dismissAction && nextSlot != Composer.Empty) {
                nextSlot as Function0<Unit>
            } else {
                DismissAction(onClick).also {
                    composer.updateRememberedValue(it)
                }
            }
            composer.endReplaceableGroup()
            MasterclassLanding.closableCard(
                modifier2,
                lambda,
                composer,
                6
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
