/*
 * Serves fragments from a mutable list to a ViewPager2 through FragmentStateAdapter, using each
 * fragment's hashCode as its item id. addFragment and removeFragment change the list and then
 * rebuild itemIds, so getItemId and containsItem agree on which fragments are present.
 * updateFragmentFilter passes a filter type to the fragment at a position when it is one of the
 * two search tab types.
 */
package app.study.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dornerio.study_module.ui.searchScreen.searchTab.AllSearchTabFragment
import com.dornerio.study_module.ui.searchScreen.searchTab.SearchTabCategoryFragment

class TabFragmentAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = mutableListOf<Fragment>()
    private var itemIds = fragments.map { it.hashCode().toLong() }

    override fun getItemCount(): Int = fragments.size

    override fun getItemId(position: Int): Long {
        return try {
            // Ensure itemIds is properly synchronized
            if (itemIds.size != fragments.size) {
                rebuildItemIds()
            }
            // With three fragments, position 5 throws here and the catch returns 5.
            itemIds[position]
        } catch (e: Exception) {
            e.printStackTrace()
            position.toLong() // Fallback to position as ID
        }
    }

    /**
     * Checks the cached ids, which add and remove refresh.
     */
    override fun containsItem(itemId: Long): Boolean = itemIds.contains(itemId)

    override fun createFragment(position: Int): Fragment = fragments[position]

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
        rebuildItemIds()
    }

    fun removeFragment(fragment: Fragment) {
        fragments.remove(fragment)
        rebuildItemIds()
    }

    private fun rebuildItemIds() {
        itemIds = fragments.map { it.hashCode().toLong() }
    }
    
    fun updateFragmentFilter(position: Int, filterType: Int) {
        val fragment = fragments[position]
        // Other fragment types are ignored, and an out-of-range position throws uncaught.
        when (fragment) {
            is SearchTabCategoryFragment -> {
                fragment.updateCategoryFilter(filterType)
            }
            is AllSearchTabFragment -> {
                fragment.updateAllTabFilter(filterType)
            }
        }
    }
}
