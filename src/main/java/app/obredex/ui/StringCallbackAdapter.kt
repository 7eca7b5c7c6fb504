/*
 * Wraps a String lambda as a class, forwarding each argument unchanged.
 */
package app.obredex.ui

class StringCallbackAdapter(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(p1: String) {
        callback.invoke(p1)
    }
}
