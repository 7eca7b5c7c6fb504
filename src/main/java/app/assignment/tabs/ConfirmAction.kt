/*
 * Wraps onConfirm as a no-argument function that forwards each call.
 */
package app.assignment.tabs

internal class ConfirmAction(private val onConfirm: () -> Unit) : () -> Unit {
    override fun invoke() = onConfirm()
}
