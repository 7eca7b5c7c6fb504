/*
 * Maps every input, null included, to null, and keeps no state.
 */
package app.select.viewholder

object NullMapper : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
