/*
 * Function object that calls the wrapped callback with the fixed label "View Plans" on each
 * invocation.
 */
package app.ui.payinemi

internal class ViewPlansClick(private val onButtonClick: (String) -> Unit) : () -> Unit {
    override operator fun invoke() = onButtonClick("View Plans")
}
