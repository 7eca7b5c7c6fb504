package app.assignment.tabs

import androidx.compose.runtime.Composer as j

object EmptySlot {
    /**
     * Draws nothing; it only takes part in the skip check so the slot can be filled without
     * content.
     */
    val emptyContent: (j, Int) -> Unit =
        p0.c_2.c(1035778147, false) { composer: j, changed: Int ->
            if ((changed and 0b1011) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        } as (j, Int) -> Unit
}
