/*
 * Turns a list index into a key by applying keyOf to the item there.
 */
package app.qab

class KeyMapper(
    private val keyOf: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    fun keyAt(index: Int): Any? {
        return keyOf(items[index])
    }

    override fun invoke(index: Int): Any? = keyAt(index)

}
