/*
 * A shared function object that ignores its argument and returns null.
 */
package app.solnodor

object NullValue : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
