/*
 * Fixes an index to a callback, giving a no-argument click handler.
 */
package masterclass.banners

internal class ItemClickInvoker(private val callback: (index: Int) -> Unit, private val index: Int) : () -> Unit {
    override fun invoke() {
        callback(index)
    }
}
