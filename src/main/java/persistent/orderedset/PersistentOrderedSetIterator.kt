/*
 * Walks the set's insertion-order chain. It starts from the given element, and each next() looks
 * up that element's node and moves on to the node's next link. The walk ends after map.size
 * elements rather than at a missing link, so index counts how many elements have been returned.
 */
package persistent.orderedset

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentOrderedSetIterator<E>(nextElement: Any?, map: Map<E, PersistentOrderedSetNode>) : Iterator<E> {
    private var index: Int
    private val map: Map<E, PersistentOrderedSetNode>
    private var nextElement: Any?

    init {
        this.nextElement = nextElement
        index = 0
        this.map = map
    }

    private fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    override fun hasNext(): Boolean {
        return index < map.size
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun next(): E {
        ensureHasNext()
        val element: Any? = nextElement
        index++
        val node: PersistentOrderedSetNode = map[element as E]
            ?: // The only possible reason for node to be null is that hash of element has been changed after its addition to set.
            throw ConcurrentModificationException(
                "Hash code of an element ("
                    + element
                    + ") has changed after it was added to the persistent set.",
            )
        // The following element is fetched only when next() is called again, so the last step's
        // link is never looked up.
        nextElement = node.next()
        return element as E
    }
}
