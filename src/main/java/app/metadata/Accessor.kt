package app.metadata

/**
 * Accesses a value in a [T].
 */
interface Accessor<T, V>: Readable<V>, (T) -> V {
    /**
     * The signature of this accessor.
     */
    val signature: AccessorSignature<T, V>

    /**
     * Obtains the value.
     */
    operator fun get(receiver: T): V

    /**
     * Describes the signature of an [Accessor].
     */
    interface AccessorSignature<T, V>: (T) -> V, FunctionFlags<V> {  }
}
