/*
 * Zero-argument adapter that always calls callback with false.
 */
package masterclass.landing

internal class FalseCallbackAction(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() { callback(false) }
}
