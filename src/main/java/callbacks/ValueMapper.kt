package callbacks

/** A function from a receiver to a value (what a property accessor is when called with its receiver). */
typealias ValueMapper<T, V> = (T) -> V
