package callbacks

/** A function that produces a value with no argument (what a bound property getter is). */
typealias ValueProducer<V> = () -> V
