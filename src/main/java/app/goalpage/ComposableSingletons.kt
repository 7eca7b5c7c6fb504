/*
 * Holds one composable item lambda as a shared singleton, so a lazy list can reuse it; the lambda
 * draws one element sized by a 32 dp modifier unless Compose lets it skip.
 */
package app.goalpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import s.b1_2
import s.y0_2

object ComposableSingletons {
    /**
     * The cast to a plain function type cannot be checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    val itemContent: (LazyItemScope, Composer, Int) -> Unit = composableLambdaInstance(
        247006647,
        false,
        { scope: LazyItemScope, composer: Composer, changed: Int ->
            // Nothing changed and the composer may skip: reuse the previous output
            if (changed and 0x51 == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The same composer is passed on, so this element joins the current item's group.
                b1_2.a(y0_2.o(Modifier.Companion, 32.dp), composer, 6)
            }
        }
    ) as (LazyItemScope, Composer, Int) -> Unit
}
