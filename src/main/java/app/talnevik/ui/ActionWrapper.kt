/*
 * Function object whose invocation just runs the wrapped no-argument lambda.
 */
package app.talnevik.ui

internal class ActionWrapper(
    private val onAction: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction()
    }
}
