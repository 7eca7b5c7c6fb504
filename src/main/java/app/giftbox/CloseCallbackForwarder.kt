/*
 * Internal function object whose invoke runs the given close callback.
 */
package app.giftbox

internal class CloseCallbackForwarder(private val onCloseClick: () -> Unit) : () -> Unit {
    override fun invoke() = onCloseClick.invoke()
}
