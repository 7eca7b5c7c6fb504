/*
 * Wraps a no-argument action in a function object that runs it on each invoke.
 */
package app.giftbox

class ActionCallbackForwarder(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}
