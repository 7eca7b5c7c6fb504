/*
 * Maps an index to mapper applied to the item at that index. An index outside items throws at the
 * list access, before mapper runs.
 */
package app.select.viewholder

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    fun mapItem(index: Int): Any? {
        return mapper.invoke(items[index])
    }

    override fun invoke(index: Int): Any? {
        return mapItem(index)
    }
}
