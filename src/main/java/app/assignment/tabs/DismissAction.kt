/*
 * Wraps onDismiss as a no-argument function that forwards each call.
 */
package app.assignment.tabs

internal class DismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
