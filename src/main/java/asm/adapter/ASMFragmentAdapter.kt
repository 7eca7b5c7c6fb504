/*
 * Feeds ViewPager2 from an in-memory list of fragments. addFragment appends to the list,
 * getItemCount reports its size, and createFragment returns the stored instance at that position,
 * so fragments must be added before the pager asks for them.
 */
package asm.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ASMFragmentAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {

    private val fragments: ArrayList<Fragment> = arrayListOf()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int = fragments.size

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }
}
