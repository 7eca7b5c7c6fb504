/*
 * Turns an index into keyFunction applied to the item at that index.
 */
package testseries.compose

class LazyItemKeyMapper(
    private val keyFunction: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return keyFunction.invoke(items[p1])
    }
}
