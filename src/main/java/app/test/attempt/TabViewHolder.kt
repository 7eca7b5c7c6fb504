/*
 * Binds the header row of the test attempt navigation, a two-tab TabLayout that switches a nested
 * question list between the item's gridView and listView data. On the first bind the holder builds
 * its layout manager, adapter and tabs and selects the tab matching item.isGridView; later binds
 * submit whichever list matches the tab currently selected. Each bind then replaces the tab
 * listener, and when the item has test instructions it shows the icon and subtitle, which call
 * onSubmit.
 */
package app.test.attempt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.SectionTabsBinding
import com.google.android.material.tabs.TabLayout
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.tests.attempt.TestAttemptNavigationData
import com.dornerio.tbapp.test.R
import testattempt.QuestionClickListener
import testattempt.TestAttemptAdapter

class TabViewHolder(private val binding: SectionTabsBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Its initialization doubles as the marker that the tabs and nested list are already set up
     * for this holder.
     */
    private lateinit var adapter: TestAttemptAdapter

    companion object Factory {
        private val layoutRes: Int = R.layout.item_nav_tab_view

        fun getLayoutRes(): Int = layoutRes

        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): TabViewHolder {
            val binding: SectionTabsBinding =
                DataBindingUtil.inflate(
                    inflater,
                    getLayoutRes(),
                    viewGroup,
                    false
                )

            return TabViewHolder(binding)
        }
    }

    fun bind(item: TestAttemptNavigationData, questionInterfaceClickListener: QuestionClickListener) {
        // Tabs are added only here, once per holder, so rebinding a recycled holder does not
        // append two more tabs each time.
        if (!::adapter.isInitialized) {
            binding.itemList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            adapter = TestAttemptAdapter(questionInterfaceClickListener)
            binding.itemList.adapter = adapter
            binding.tabLayout.run {
                addTab(this.newTab().setText("Grid View"))
                addTab(this.newTab().setText("List View"))
            }

            // listViewTab holds position 0, the "Grid View" tab, and gridViewTab holds position 1,
            // "List View"; so item.isGridView selects position 0 with gridView data, otherwise
            // position 1 with listView data.
            val gridViewTab = binding.tabLayout.getTabAt(1)
            val listViewTab = binding.tabLayout.getTabAt(0)
            if (item.isGridView) {
                listViewTab?.select()
                adapter.submitList(item.gridView)
            } else {
                gridViewTab?.select()
                adapter.submitList(item.listView)
            }
        } else if (binding.tabLayout.selectedTabPosition == 0) {
            adapter.submitList(item.gridView)
        } else {
            adapter.submitList(item.listView)
        }

        // This runs on every bind. Earlier listeners are cleared first, so only the one holding
        // the item from the latest bind fires on a selection.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the grid list, so onToggle receives true only for it and false for
                // every other position.
                when (tab.position) {
                    0 -> {
                        adapter.submitList(item.gridView)
                        questionInterfaceClickListener.onToggle(true)
                    }
                    else -> {
                        adapter.submitList(item.listView)
                        questionInterfaceClickListener.onToggle(false)
                    }
                }
            }
        })

        if (item.hasTestInstructions) {
            binding.iconTop.visibility = View.VISIBLE
            binding.subtitleText.visibility = View.VISIBLE
            binding.endInclude.rootView.visibility = View.VISIBLE

            // With instructions present, tapping either the icon or the subtitle reports onSubmit
            // to the listener.
            binding.iconTop.setOnDebouncedClickListener {
                questionInterfaceClickListener.onSubmit()
            }

            binding.subtitleText.setOnDebouncedClickListener {
                questionInterfaceClickListener.onSubmit()
            }
        }
    }
}
