/*
 * Wraps a retry lambda; invoke runs it once per call.
 */
package app.payment.ui

internal class RetryActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
