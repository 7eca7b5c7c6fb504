package app.checkout.ui

import i0.j

// Empty content: only skips when the composer allows it.
internal object PlanPlaceholderLambdaB : (j, Int) -> Unit {
    override fun invoke(composer: j, changed: Int) {
        // Emits nothing; when not skipping, the call only returns.
        if ((changed and 11) != 2 || !composer.j()) {
        } else {
            composer.F()
        }
    }
}
