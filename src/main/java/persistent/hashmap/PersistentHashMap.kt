/*
 * Every put, and every remove of a present key, copies the whole backing map into a new HashMap
 * and changes only the copy, so an update costs time proportional to size. Reads delegate to the
 * backing map.
 */
package persistent.hashmap

/** A read-only hash map whose put and remove return a new map and leave this one unchanged. */
class PersistentHashMap<K, V> private constructor(private val backing: Map<K, V>) : AbstractMap<K, V>() {
    override val entries: Set<Map.Entry<K, V>>
        get() = backing.entries

    override val size: Int
        get() = backing.size

    override fun containsKey(key: K): Boolean = backing.containsKey(key)

    override fun get(key: K): V? = backing[key]

    fun put(key: K, value: V): PersistentHashMap<K, V> =
        PersistentHashMap(HashMap(backing).apply { put(key, value) })

    fun remove(key: K): PersistentHashMap<K, V> {
        // An absent key returns this same instance and skips the copy.
        if (!backing.containsKey(key)) return this
        return PersistentHashMap(HashMap(backing).apply { remove(key) })
    }

    companion object {
        /**
         * One shared empty instance serves all key and value types.
         */
        private val EMPTY = PersistentHashMap<Any?, Any?>(emptyMap())

        @Suppress("UNCHECKED_CAST")
        fun <K, V> empty(): PersistentHashMap<K, V> = EMPTY as PersistentHashMap<K, V>
    }
}
