/*
 * Holds one shared lambda that draws nothing. It only skips its group when the flags read 2 while
 * skipping.
 */
package app.assignment.tabs

import androidx.compose.runtime.Composer

object EmptySlot {
    val emptyContent: (Composer, Int) -> Unit =
        p0.c_2.c(1035778147, false) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
