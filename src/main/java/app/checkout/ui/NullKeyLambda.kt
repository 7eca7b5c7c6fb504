/*
 * Function that ignores its argument and always returns null.
 */
package app.checkout.ui

object NullKeyLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
