/*
 * An insertion-ordered set built on a persistent hash map. Each element maps to a node holding
 * links to its previous and next element, and first and last mark the ends of that chain, or
 * EmptyMarker when the set is empty. add and remove never modify this instance. They build a new
 * set from the map returned by put and remove, and re-link any neighbouring nodes. Iteration
 * starts at first and follows next links, with the map's size bounding the number of steps.
 */
package persistent.orderedset

import persistent.hashmap.PersistentHashMap
import persistent.set.PersistentSet
import persistent.util.EmptyMarker

class PersistentOrderedSet<E>(first: Any?, last: Any?, hashMap: PersistentHashMap<E, PersistentOrderedSetNode>) : AbstractSet<E>(), PersistentSet<E> {
    private val hashMap: PersistentHashMap<E, PersistentOrderedSetNode>
    /**
     * Stored as Any? so the ends can hold either an element or EmptyMarker.
     */
    private val first: Any?
    private val last: Any?

    override val size: Int
        get() = hashMap.size

    override operator fun iterator(): Iterator<E> {
        return PersistentOrderedSetIterator(first, hashMap)
    }

    override operator fun contains(element: E): Boolean {
        return hashMap.containsKey(element)
    }

    @Suppress("UNCHECKED_CAST")
    override fun add(element: E): PersistentSet<E> {
        if (hashMap.containsKey(element)) // Already added, no sense in actually adding.
        {
            return this
        }
        if (isEmpty()) // First element will be both first and last.
        {
            return PersistentOrderedSet(
                element,
                element,
                hashMap.put(element, PersistentOrderedSetNode()),
            )
        }
        // last is guaranteed to exist in hash map.
        val lastNode: PersistentOrderedSetNode? = hashMap[last as E]
        // The new element is appended at the end. For a set holding a, b, adding c gives b's node
        // a next link to c, and c gets a node whose previous link is b. The new set's last is c,
        // and first stays a.
        return PersistentOrderedSet(
            first,
            element,
            hashMap.put(last as E, lastNode!!.withNext(element)).put(
                element,
                PersistentOrderedSetNode(last),
            ),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove(element: E): PersistentSet<E> {
        val node: PersistentOrderedSetNode? = hashMap.get(element)
        if (node == null) // Doesn't exist in this set, no sense in removing.
        {
            return this
        }
        // Removing b from a, b, c links a forward to c and c back to a, leaving first and last
        // unchanged. Removing a or c instead moves first or last to the surviving neighbour.
        var newHashMap: PersistentHashMap<E, PersistentOrderedSetNode> = hashMap.remove(element)
        if (node.hasPrevious()) // Fix link to previous node.
        {
            val previousNode: PersistentOrderedSetNode? = newHashMap[node.previous() as E]
            newHashMap = newHashMap.put(node.previous() as E, previousNode!!.withNext(node.next()))
        }
        if (node.hasNext()) // Fix link to next node.
        {
            val nextNode: PersistentOrderedSetNode? = newHashMap[node.next() as E]
            newHashMap = newHashMap.put(node.next() as E, nextNode!!.withPrevious(node.previous()))
        }
        // A node with no previous link was the head, so its successor becomes the new first.
        val newFirst: Any? = if (!node.hasPrevious()) node.next() else first
        val newLast: Any? = if (!node.hasNext()) node.previous() else last
        return PersistentOrderedSet<E>(newFirst, newLast, newHashMap)
    }

    companion object {
        /**
         * A single shared empty instance whose ends are both EmptyMarker.
         */
        private val EMPTY: PersistentOrderedSet<Nothing> =
            PersistentOrderedSet(EmptyMarker, EmptyMarker, PersistentHashMap.empty())

        @Suppress("UNCHECKED_CAST")
        fun <E> emptySet(): PersistentSet<E> {
            // The cast holds for any E because the shared instance contains no elements.
            return EMPTY as PersistentSet<E>
        }
    }

    init {
        this.hashMap = hashMap
        this.first = first
        this.last = last
    }
}
