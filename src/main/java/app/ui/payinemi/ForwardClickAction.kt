/*
 * Function object that forwards each invocation to the wrapped no-argument callback.
 */
package app.ui.payinemi

internal class ForwardClickAction(private val onClick: () -> Unit) : () -> Unit {
    override operator fun invoke() = onClick()
}
