/*
 * Hosts two filter pages, a subject page and an other page, in a ViewPager2 with matching tabs. It
 * gathers the chosen filters into one list, which the apply button posts on the EventBus.
 * onViewCreated sets up the toolbar, pager, click listeners and ViewModel in that order, and the
 * pager set-up fills the fragments and titles lists that the tab mediator reads. When a page is
 * selected, every other page loses the right to apply filters and hands its filtered items to
 * selectedFilters. The ViewModel's selected filter type picks which page is shown.
 */
package com.dornerio.tbapp.doubt.globalFilters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.doubt.R
import app.doubt.databinding.DoubtTabsBindingBase
import de.greenrobot.event.EventBus
import doubtfilter.DoubtFilterViewModel
import doubtfilter.FilterAppliedEvent
import app.doubts.ui.DoubtsModule
import pager.PageFragmentAdapter

class GlobalFilterTabFragment : BaseFragment() {
    private lateinit var binding: DoubtTabsBindingBase
    private lateinit var adapter: PageFragmentAdapter
    /**
     * setSelectedFilters replaces this list rather than merging into it, and the apply button
     * posts whatever list it holds at that moment.
     */
    private var selectedFilters: ArrayList<Any> = ArrayList()
    private val fragments: ArrayList<Fragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()
    /**
     * Renames the JVM getter so it does not clash with the private getViewModel method, which
     * would otherwise compile to the same getViewModel() signature.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: DoubtFilterViewModel by lazy {
        // Scoped to this fragment and built by the factory from DoubtsModule, so the ViewModel
        // lives as long as this fragment.
        ViewModelProvider(this, DoubtsModule.provideDoubtsUseCase())
            .get(DoubtFilterViewModel::class.java)
    }

    /**
     * Appends to the field rather than to a new list, and the list returned is the same object the
     * adapter receives. Page 0 is subject and page 1 is other, which is the order selectTab relies
     * on.
     */
    private fun createFragments(): List<Fragment> {
        fragments.add(GlobalFilterFragment.newInstance("subject"))
        fragments.add(GlobalFilterFragment.newInstance("other"))
        return fragments
    }

    /**
     * Titles must line up with createFragments by index, since configureTab reads titles by tab
     * position.
     */
    private fun createTitles(): List<String> {
        titles.add(getString(com.dornerio.tbapp.resource_module.R.string.subjects_title))
        titles.add(getString(com.dornerio.tbapp.resource_module.R.string.title_others))
        return titles
    }

    companion object {
        fun newInstance(): GlobalFilterTabFragment {
            val args = Bundle()
            val fragment = GlobalFilterTabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun setSelectedFilters(selectedFilter: ArrayList<Any>) {
        this.selectedFilters = selectedFilter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.global_doubt_filter_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        setupToolbar()
        initAdapter()
        setupClickListeners()
        observeViewModel()
    }

    private fun getViewModel(): DoubtFilterViewModel {
        return viewModel
    }

    private fun observeViewModel() {
        // Starts loading before the observer is added; the selected type then moves the pager.
        getViewModel().loadFilters()

        // Observed with the view's lifecycle as owner, so the observer is removed with the view
        // and a re-created view adds a single new one.
        getViewModel().getSelectedFilterType().observe(viewLifecycleOwner) {
            selectTab(it)
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar? = view?.findViewById(R.id.toolbar_actionbar)
        toolbar?.elevation = 1f
        val titleTextView = toolbar?.findViewById<TextView>(R.id.title_tv)
        titleTextView?.text = "Filters"
        val backButton = toolbar?.findViewById<ImageView>(R.id.back_bt)
        backButton?.setOnClickListener {
            this.onBackClicked(it)
        }
        backButton?.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_close_svg_design)
    }

    private fun setupClickListeners() {
        binding.globalFilterBinding.applyButton.setOnClickListener {
            onApplyFilterClicked(it)
        }
        binding.globalFilterBinding.clearAllText.setOnClickListener {
            onClearFilterClicked(it)
        }
        // Consumes every touch on the pager
        binding.doubtsViewPager.setOnTouchListener { _, _ ->
            true
        }
    }

    private fun initAdapter() {
        adapter = PageFragmentAdapter(childFragmentManager, lifecycle, createFragments())
        // Runs before attach, because attach asks configureTab for every tab title at once, and an
        // empty titles list would throw on titles.get(0).
        createTitles()
        binding.doubtsViewPager.adapter = adapter
        // With only two pages, a limit of 2 keeps both pages created whichever one is shown.
        binding.doubtsViewPager.offscreenPageLimit = 2
        TabLayoutMediator(binding.doubtsTabLayout, binding.doubtsViewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.doubtsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only the selected page may apply filters; the others hand over their selection
                for (i in 0 until adapter.itemCount) {
                    if (position == i) {
                        (adapter.getFragment(i) as GlobalFilterFragment).setCanApplyFilter(true)
                    } else {
                        (adapter.getFragment(i) as GlobalFilterFragment).setCanApplyFilter(false)
                        // With two pages, selecting page 0 takes page 1's items, and selecting
                        // page 1 takes page 0's.
                        setSelectedFilters((adapter.getFragment(i) as GlobalFilterFragment).getFilteredItems())
                    }
                }
            }
        })
    }


    private fun onClearFilterClicked(it: View?) {
        EventBus.getDefault().post(
            FilterAppliedEvent("on_clear_filter_clicked")
        )
    }

    private fun onApplyFilterClicked(it: View?) {
        // Sends the list reference held at click time.
        EventBus.getDefault().post(
            FilterAppliedEvent("on_apply_filter", selected_filters = selectedFilters)
        )
    }

    private fun onBackClicked(it: View?) {
        activity?.onBackPressed()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles.get(position)
    }

    private fun selectTab(selected: String?) {
        // Kotlin's equals on a nullable String returns false for null. So "subject" selects page
        // 0, and null or any other value selects page 1.
        if (selected.equals("subject")) {
            binding.doubtsViewPager.currentItem = 0
        } else {
            binding.doubtsViewPager.currentItem = 1
        }
    }
}
