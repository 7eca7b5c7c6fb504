package app.calvedex

// Yields null for every item.
object NullItemKeyBlock : (Any?) -> Nothing? {
    /**
     * Returns null for every item.
     */
    override fun invoke(item: Any?): Nothing? = null
}
