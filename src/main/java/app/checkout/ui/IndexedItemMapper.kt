/*
 * Applies mapper to the item at a given index; out-of-range indexes throw.
 */
package app.checkout.ui

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
