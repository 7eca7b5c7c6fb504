package app.checkout.ui

import androidx.compose.runtime.Composer

// Empty content: only skips when the composer allows it.
internal object PlanPlaceholderLambdaC : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Emits nothing; when not skipping, the call only returns.
        if ((changed and 11) != 2 || !composer.skipping) {
        } else {
            composer.skipToGroupEnd()
        }
    }
}
