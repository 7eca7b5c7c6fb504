/*
 * Forwards each call to the wrapped no-argument lambda, like UnitCallbackAdapter.
 */
package app.obredex.ui

class UnitCallbackAdapterAlt(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
