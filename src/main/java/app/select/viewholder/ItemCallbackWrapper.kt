/*
 * Wraps a no-argument callback, so each invoke of the wrapper invokes the callback once.
 */
package app.select.viewholder

class ItemCallbackWrapper(private val callback: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        callback.invoke()
    }
}
