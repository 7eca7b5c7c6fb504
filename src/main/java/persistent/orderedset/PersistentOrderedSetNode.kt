package persistent.orderedset

import persistent.util.EmptyMarker

/** One element's links in a persistent ordered set: the elements before and after it, EmptyMarker at an end. */
class PersistentOrderedSetNode(private val previous: Any?, private val next: Any?) {
    constructor() : this(EmptyMarker, EmptyMarker)

    constructor(previous: Any?) : this(previous, EmptyMarker)

    fun previous(): Any? = previous

    fun next(): Any? = next

    fun hasPrevious(): Boolean = previous !== EmptyMarker

    fun hasNext(): Boolean = next !== EmptyMarker

    fun withNext(newNext: Any?): PersistentOrderedSetNode = PersistentOrderedSetNode(previous, newNext)

    fun withPrevious(newPrevious: Any?): PersistentOrderedSetNode = PersistentOrderedSetNode(newPrevious, next)
}
