package app.metadata

/**
 * Supplies a value of type [V].
 */
interface ValueSupplier<V>: Readable<V>, () -> V {
    /**
     * Returns the value with no receiver, unlike Accessor.get.
     */
    fun get(): V
}
