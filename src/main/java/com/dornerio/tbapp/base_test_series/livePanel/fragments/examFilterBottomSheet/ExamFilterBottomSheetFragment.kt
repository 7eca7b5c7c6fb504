/*
 * Shows a bottom sheet listing exam filter categories held by an activity-scoped
 * ExamFilterSharedViewModel. Once the view exists, init wires up the view model, a LiveData
 * observer, the RecyclerView with its CategoryAdapter and the two buttons, then calls
 * filterCategories. Each list the view model later publishes in filteredCategories is passed to
 * the adapter. Both buttons call applyFilter and dismiss the sheet, but clear first deselects
 * every Category in selectedCategories.
 */
package com.dornerio.tbapp.base_test_series.livePanel.fragments.examFilterBottomSheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.testseries.binding.ImageListBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.Category
import com.dornerio.tbapp.base_test_series_module.R
import exam.filter.CategoryAdapter
import exam.filter.ExamFilterSharedViewModel
import exam.filter.SpacingItemDecoration

class ExamFilterBottomSheetFragment : BottomSheetDialogFragment() {

    private var filterAdapter: CategoryAdapter? = null
    /**
     * Set in onCreateView, and every helper reached from init reads it, so init must not run
     * before the layout is inflated.
     */
    lateinit var binding: ImageListBindingBase
    lateinit var examFilterSharedViewModel: ExamFilterSharedViewModel

    private fun bindClickListeners() = with(binding) {
        icon.setOnClickListener(::onApplyClick)
        tvViewAll.setOnClickListener(::onClearClick)
    }

    private fun onApplyClick(it: View) {
        examFilterSharedViewModel.applyFilter()
        this.dialog?.dismiss()
    }

    /**
     * Unchecks every category, then applies, so no exam group stays selected.
     */
    private fun onClearClick(view: View) {
        examFilterSharedViewModel.selectedCategories.forEach { if (it is Category) it.isSelected = false }
        examFilterSharedViewModel.applyFilter()
        this.dialog?.dismiss()
    }

    private fun loadFilters() {
        examFilterSharedViewModel.filterCategories()
    }

    private fun initRecyclerView() = with(binding.rv) {
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        addItemDecoration(SpacingItemDecoration(requireContext()))
    }

    private fun observeFilters() = with(examFilterSharedViewModel) {
        this.filteredCategories.observe(viewLifecycleOwner) { categories ->
            submitFilters(categories)
        }
    }

    private fun submitFilters(categories: List<Any>) {
        // The ?. call drops any list that arrives before initAdapter has run. LiveData waits for
        // the view lifecycle to start before delivering, so lists posted during init reach the
        // adapter after it is attached.
        filterAdapter?.submitList(categories)
    }

    private fun initAdapter() = with(binding.rv) {
        filterAdapter = CategoryAdapter()
        adapter = filterAdapter
    }

    private fun initViewModel() {
        // Scoped to the activity, so the filter state outlives this sheet and is shared with
        // anything else that uses the activity's provider.
        examFilterSharedViewModel =
            ViewModelProvider(requireActivity())[ExamFilterSharedViewModel::class.java]
    }

    fun init() {
        initViewModel()
        observeFilters()
        initRecyclerView()
        initAdapter()
        bindClickListeners()
        loadFilters()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // make bottom sheet background transparent
        val view = requireView().parent as View
        // requireView().parent is the container that the bottom sheet places this layout in, and
        // clearing its color lets the layout's own background show.
        view.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.select_exam_bottomsheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

}
