package app.calvedex

// Applies the selector to the list item at the given index.
class ItemKeyMapper(
    private val keySelector: (Any?) -> Any?,
    private val list: List<*>
) : (Int) -> Any? {
    /**
     * Throws if index is outside the list bounds.
     */
    override fun invoke(index: Int): Any? =
        keySelector.invoke(list[index])
}
