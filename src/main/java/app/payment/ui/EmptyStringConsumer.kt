package app.payment.ui

/**
 * Serves as a no-op text callback where a handler is required.
 */
internal object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(text: String) {
        // Deliberately ignores the value
    }
}
