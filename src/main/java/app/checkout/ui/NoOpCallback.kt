package app.checkout.ui

/**
 * Callback that does nothing.
 */
internal object NoOpCallback : () -> Unit {
    /**
     * Returns Unit immediately, so it can fill a required callback slot.
     */
    override fun invoke() {
        // no-op
    }
}
