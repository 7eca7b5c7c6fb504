/*
 * Identity function over Int that returns its argument unchanged, so 5 maps to 5.
 */
package app.pass.ui

object IntToIntegerBox : (Int) -> Int {
    override fun invoke(value: Int): Int = value
}
