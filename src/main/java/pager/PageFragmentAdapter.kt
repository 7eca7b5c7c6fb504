/*
 * Feeds a fixed list of fragments to a ViewPager2 through FragmentStateAdapter. The secondary
 * constructor copies the given list; the primary one leaves it empty, so the pager shows no pages.
 * createFragment and getFragment both return the stored instance at that position, so an index
 * outside the list throws IndexOutOfBoundsException.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class PageFragmentAdapter(
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifeCycle) {

    private val fragments = mutableListOf<Fragment>()

    constructor(
        fragmentManager: FragmentManager,
        lifeCycle: Lifecycle,
        fragments: List<Fragment>) : this(fragmentManager, lifeCycle) {
        this.fragments.addAll(fragments)

    }
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    fun getFragment(position: Int): Fragment {
        return fragments[position]
    }
}
