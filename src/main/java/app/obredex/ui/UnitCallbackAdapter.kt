/*
 * Wraps a no-argument lambda as a class that forwards each call.
 */
package app.obredex.ui

class UnitCallbackAdapter(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
