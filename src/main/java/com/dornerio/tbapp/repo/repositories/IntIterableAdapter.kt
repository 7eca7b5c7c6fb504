package com.dornerio.tbapp.repo.repositories

/**
 * Groups a sequence of ints by the ints themselves.
 */
class IntIterableAdapter(private val source: Iterable<Int>) : Grouping<Int, Int> {

    /**
     * Each element is its own key, so equal ints fall into one group.
     */
    override fun keyOf(element: Int): Int = element

    override fun sourceIterator(): Iterator<Int> = source.iterator()
}
