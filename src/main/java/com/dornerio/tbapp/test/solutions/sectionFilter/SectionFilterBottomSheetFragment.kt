/*
 * Bottom sheet that lists the section names passed in its arguments as numbered filter rows in a
 * RecyclerView. FilterAdapter receives the activity-scoped TestSolutionSharedViewModel. The sheet
 * dismisses itself as soon as that view model's selectedFilterLive emits a non-null value. init
 * wires everything in a fixed order and then submits the list.
 */
package com.dornerio.tbapp.test.solutions.sectionFilter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.models.tests.solutions.filterBottomSheet.FilterItem
import com.dornerio.tbapp.test.R
import app.test.databinding.RecyclerTextBinding
import filterSolutions.FilterAdapter
import practice.filter.FilterItemDecoration
import app.paging.LiveDataUtils
import app.welnonex.TestSolutionSharedViewModel

class SectionFilterBottomSheetFragment: BottomSheetDialogFragment() {

    lateinit var binding: RecyclerTextBinding
    lateinit var testSolutionSharedViewModel: TestSolutionSharedViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: FilterAdapter
    private lateinit var itemDecorator: FilterItemDecoration
    companion object {
        /**
         * The list is stored under "section_name_list", the same key that
         * loadSectionNamesFromArguments reads.
         */
        fun newInstance(sectionNameList: ArrayList<String>) = SectionFilterBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("section_name_list", sectionNameList)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_solution_filters, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Makes the view's parent container transparent, so only the sheet's own layout is visible.
     * requireView is valid here because onCreateView has already returned the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * The view model must exist before the observer and adapter use it, and the adapter must exist
     * before the names are submitted to it.
     */
    private fun init() {
        initViewModels()
        observeSectionFilter()
        initAdapter()
        loadSectionNamesFromArguments()
    }

    // Close the sheet once a section has been picked
    private fun observeSectionFilter() {
        LiveDataUtils.nonNull(testSolutionSharedViewModel.selectedFilterLive).observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    private fun initAdapter() {
        linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The adapter gets the same shared view model whose selectedFilterLive the sheet observes.
        adapter = FilterAdapter(context!!, testSolutionSharedViewModel)
        itemDecorator = FilterItemDecoration(requireContext())

        binding.recyclerView?.adapter = adapter
        binding.recyclerView?.layoutManager = linearLayoutManager
        binding.recyclerView?.addItemDecoration(itemDecorator)
    }

    private fun initViewModels() {
        val activity = requireActivity()
        testSolutionSharedViewModel = ViewModelProvider(activity).get(TestSolutionSharedViewModel::class.java)
    }

    /**
     * Each row id is the 1-based position as a string, so ["A", "B"] becomes ("1", "A") and ("2",
     * "B"). An empty input submits nothing, and the adapter keeps whatever list it already had.
     */
    private fun submitSectionNames(sectionNameList: ArrayList<String>) {
        val filterItemList = arrayListOf<FilterItem>()

        sectionNameList.forEachIndexed { index, name ->
            filterItemList.add(FilterItem((index+1).toString(), name))
        }

        if (filterItemList.isNotEmpty())
            adapter.submitList(filterItemList)
    }

    /**
     * Missing arguments, a missing key or a null list all leave the list unfilled.
     */
    private fun loadSectionNamesFromArguments() {
        arguments?.apply {
            if (containsKey("section_name_list")) {
                getStringArrayList("section_name_list")?.let {
                    submitSectionNames(it)
                }
            }
        }
    }
}
