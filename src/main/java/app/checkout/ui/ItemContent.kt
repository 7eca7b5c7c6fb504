package app.checkout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/**
 * Lazy list item that renders [content], passing on the caller's change bits.
 */
internal class ItemContent(
    private val content: (Composer, Int) -> Unit,
    private val bits: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Masking changed with 81 and comparing to 16 decides whether to render or skip when the
     * composer allows.
     */
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Only the low bits (mask 14) of bits are forwarded to content.
        if ((changed and 81) != 16 || !composer.skipping) content(composer, bits and 14) else composer.skipToGroupEnd()
    }
}
