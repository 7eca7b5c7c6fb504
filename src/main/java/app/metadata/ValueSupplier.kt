package app.metadata

import callbacks.ValueProducer

/**
 * Supplies a value of type [V].
 */
interface ValueSupplier<V>: Readable<V>, ValueProducer<V> {
    /**
     * Returns the value with no receiver, unlike Accessor.get.
     */
    fun get(): V
}
