package extensions

/**
 * Makes a `when` used as a statement an expression, so the compiler insists that it covers every
 * case of a sealed type or enum.
 */
val <T> T.exhaustive: T
    get() = this
