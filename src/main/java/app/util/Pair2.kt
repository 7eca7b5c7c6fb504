package app.util

/** Kotlin's [Pair], under the name these screens import. */
typealias Pair2<A, B> = Pair<A, B>
