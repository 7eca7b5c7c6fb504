/*
 * Adapts an Int callback into a no-argument action bound to one fixed index.
 */
package allcourses.composables

internal class IndexedCallbackAction(
    private val callback: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        callback(index)
    }
}
