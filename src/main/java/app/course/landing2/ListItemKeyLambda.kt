/*
 * Yields null as the key for every in-range index.
 */
package app.course.landing2

class ListItemKeyLambda(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return items[index]?.let { null }
    }
}
