/*
 * A ViewPager2 adapter built from a FragmentManager and a Lifecycle. It holds its pages as a
 * mutable fragment list that callers can add to, remove from and read. Each page's id is the
 * fragment's hashCode, cached in itemIds. The cache is rebuilt on add or remove, or lazily in
 * getItemId when its size differs from the list.
 */
package ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages are kept as fragment instances and identified by hashCode, so ViewPager2 can match pages
 * across changes. Adding or removing a fragment rebuilds the ids.
 */
class FragmentManagerPagerAdapter : FragmentStateAdapter {

    private val fragments: MutableList<Fragment> = mutableListOf()
    private var itemIds: List<Long>

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : super(fragmentManager, lifecycle) {
        // The list is empty at this point, so the cache starts empty.
        itemIds = fragments.map { fragment -> fragment.hashCode().toLong() }.toList()
    }

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        fragments: List<Fragment>
    ) : this(fragmentManager, lifecycle) {
        // Fragments added here are not yet in itemIds. The first getItemId call with mismatched
        // sizes rebuilds the cache.
        this.fragments.addAll(fragments)
    }

    private fun refreshItemIds() {
        itemIds = fragments.map { fragment -> fragment.hashCode().toLong() }.toList()
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        refreshItemIds()
    }

    /**
     * Checks against the cached ids, which add and remove refresh.
     */
    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    /**
     * Returns the backing list itself, typed read-only, so the caller sees later additions and
     * removals.
     */
    fun getFragments(): List<Fragment> {
        return fragments
    }

    /**
     * Only the first equal entry is removed. An absent fragment leaves the list unchanged, but the
     * ids are still rebuilt.
     */
    fun removeFragment(fragmentToRemove: Fragment) {
        fragments.remove(fragmentToRemove)
        refreshItemIds()
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The cache is rebuilt whenever its size differs from the list. If the lookup throws, the
     * stack trace is printed and the position is returned as the id.
     */
    override fun getItemId(position: Int): Long {
        return try {
            if (itemIds.size != fragments.size) {
                refreshItemIds()
            }
            itemIds[position]
        } catch (e: Exception) {
            e.printStackTrace()
            position.toLong()
        }
    }
}
