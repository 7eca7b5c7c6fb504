/*
 * Wraps a no-argument lambda so each invoke runs it once.
 */
package app.payment.ui

internal class ActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
