/*
 * Supplies ViewPager2 pages from fragments registered with addFragment, in the order added. The
 * page count is the list size, and createFragment hands back the stored instance for that index.
 */
package app.category

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentTabAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {

    private val fragments = mutableListOf<Fragment>()

    override fun createFragment(position: Int): Fragment {
       return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Add Fragment to the list
     */
    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }
}
