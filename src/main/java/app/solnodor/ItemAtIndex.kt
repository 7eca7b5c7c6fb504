/*
 * Acts as an Int function that returns the mapper applied to the list element at that index.
 */
package app.solnodor

class ItemAtIndex(
    private val mapper: (Any?) -> Any?,
    private val list: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return this.mapItem(index)
    }

    fun mapItem(index: Int): Any? {
        return mapper(list[index])
    }
}
