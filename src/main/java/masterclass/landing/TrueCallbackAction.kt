/*
 * Zero-argument adapter that always calls callback with true.
 */
package masterclass.landing

internal class TrueCallbackAction(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() { callback(true) }
}
