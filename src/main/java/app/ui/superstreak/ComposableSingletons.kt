package app.ui.superstreak

import androidx.compose.runtime.Composer
import p0.c_2

object ComposableSingletons {
    /**
     * Singleton lambda with no content; the composer skips the body only when the changed bits
     * mark nothing as changed.
     */
    val superStreakLambda: (Composer, Int) -> Unit = c_2.c(
        1073390598,
        false
    ) { composer: Composer, i: Int ->
        // Nothing to draw; only skips when the composer allows it
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
