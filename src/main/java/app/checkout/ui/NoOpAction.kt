package app.checkout.ui

/**
 * Action that does nothing.
 */
internal object NoOpAction : () -> Unit {
    /**
     * Returns Unit immediately, so it can fill a required action slot.
     */
    override fun invoke() {
        // no-op
    }
}
