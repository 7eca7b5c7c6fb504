/*
 * Action that forwards its stored text to a callback and does nothing when the text is null.
 */
package educator.ui

internal class NullSafeStringAction(
    private val text: String?,
    private val onText: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        text?.let(onText)
    }
}
