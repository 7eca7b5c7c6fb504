/*
 * Returns its argument negated, so 9 gives -9 and 0 stays 0; Int.MIN_VALUE overflows and comes
 * back unchanged.
 */
package app.pass.ui

object NegateInt : (Int) -> Int {
    override fun invoke(value: Int): Int = -value
}
