package app.observable

// Int.MIN_VALUE stands for "no value"
fun Int.nullIfMinValue(): Int? = takeIf { it != Int.MIN_VALUE }

/**
 * Returns the negation when the flag is set, so -5 with true gives 5; Int.MIN_VALUE negates to
 * itself.
 */
fun Int.negateIf(negateIf: Boolean): Int = if (negateIf) -this else this
