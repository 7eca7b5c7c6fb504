package app.util.collections

import kotlin.collections.AbstractMutableSet

/**
 * Base class for a map's entry set view.
 *
 * Membership and removal are delegated to [matchesEntry] and [removeMatchingEntry];
 * [iterator], [size] and [add] are left to subclasses.
 */
abstract class MapEntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    /**
     * Returns `true` if [element] is an [Map.Entry] with a [Map.Entry.key]
     * and [Map.Entry.value] corresponding to an entry in the map.
     */
    abstract fun matchesEntry(element: Map.Entry<K, V>): Boolean

    /**
     * Returns `true` if [element] is an [Map.Entry] with a [Map.Entry.key]
     * that is mapped to the same [Map.Entry.value] in the map.
     */
    final override operator fun contains(element: E): Boolean = matchesEntry(element)

    /**
     * Takes a Map.Entry of any types, so callers can test removal without the exact entry type.
     */
    abstract fun removeMatchingEntry(entry: Map.Entry<*, *>): Boolean

    /**
     * Final, so removal always goes through removeMatchingEntry and matches contains.
     */
    final override fun remove(element: E): Boolean = removeMatchingEntry(element)
}
