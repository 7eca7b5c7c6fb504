/*
 * Dismiss action that always calls onDismiss with false.
 */
package app.checkout.ui

internal class DismissCallbackAction(
    private val onDismiss: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
