/*
 * Emits a lazy-list item holding a single b1_2.a call sized h_2.m(22f), or skips the group.
 */
package app.checkout.ui

import androidx.compose.runtime.Composer
import l2.h_2
import s.b1_2
import s.y0_2
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope

internal object PlanSpacerLambda : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // With changed = 16 and composer.skipping true, the else branch runs. Any other masked
        // value re-emits the call.
        if ((changed and 81) != 16 || !composer.skipping) {
            b1_2.a(y0_2.o(Modifier, h_2.m(22f)), composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
