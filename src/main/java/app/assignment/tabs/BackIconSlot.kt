/*
 * Holds one shared composable lambda that draws the filled back-arrow icon described as
 * "backIcon". TopBar hands it to d1_2.a together with a remembered onBack callback.
 */
package app.assignment.tabs

import a0.e1_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composer

object BackIconSlot {
    val backIconContent: (Composer, Int) -> Unit =
        p0.c_2.c(1935600169, false) { composer: Composer, changed: Int ->
            if ((changed and 0b1011) != 2 || !composer.skipping) {
                e1_2.b(
                    Icons.Filled.ArrowBack,
                    "backIcon",
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
