/*
 * Ignores its argument and always returns null, acting as a do-nothing mapper.
 */
package app.goalpage

object NullResultMapper : (Any?) -> Void? {
    override fun invoke(inductionVal: Any?): Void? {
        return null
    }
}
