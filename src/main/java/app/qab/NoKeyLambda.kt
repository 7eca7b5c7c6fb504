/*
 * A key function that returns null for every item it is given.
 */
package app.qab

object NoKeyLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
