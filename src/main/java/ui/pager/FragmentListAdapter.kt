/*
 * A ViewPager2 adapter that serves pages from an in-memory fragment list. Each page id is the
 * fragment's hashCode, so containsItem can tell whether an id still matches a listed fragment. The
 * ids are cached in itemIds. addFragment rebuilds them at once, and getItemId rebuilds them lazily
 * when the cache size no longer matches the list.
 */
package ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter : FragmentStateAdapter {

    private val fragments: MutableList<Fragment> = mutableListOf()
    private var itemIds: List<Long>

    constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity) {
        // fragments is still empty here, so the cache starts empty.
        itemIds = fragments.map { fragment -> fragment.hashCode().toLong() }.toList()
    }

    constructor(fragmentActivity: FragmentActivity, fragments: List<Fragment>) : this(fragmentActivity) {
        // The fragments are added after the primary constructor built the ids. itemIds therefore
        // stays empty until addFragment or getItemId's size check refreshes it.
        this.fragments.addAll(fragments)
    }

    private fun refreshItemIds() {
        itemIds = fragments.map { fragment -> fragment.hashCode().toLong() }.toList()
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        refreshItemIds()
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * A size mismatch triggers a refresh. For example, 3 fragments with an empty cache yield 3
     * hashCodes, and position 1 returns the second one. Any exception, such as a position out of
     * range, is printed and the position itself becomes the id.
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
