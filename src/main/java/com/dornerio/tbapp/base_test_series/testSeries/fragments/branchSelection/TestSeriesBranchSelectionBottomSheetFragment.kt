/*
 * Bottom sheet that lists branches from the activity-scoped TestSeriesSectionsViewModel and lets
 * the user pick one. The branches LiveData feeds BranchAdapter. A tap on an item updates the
 * selection in the view model and enables the proceed button, whose click calls selectBranch with
 * the two flags read from the arguments and then dismisses. Closing by the icon or by cancel calls
 * loadBranches, and every removal advances the view model's branch index in onStop.
 */
package com.dornerio.tbapp.base_test_series.testSeries.fragments.branchSelection

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import testseries.branch.BranchAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesBranchItem
import app.testseries.binding.BranchDialogBinding
import app.testseries.sections.TestSeriesSectionsViewModel

class TestSeriesBranchSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: BranchDialogBinding
    private lateinit var sectionsViewModel: TestSeriesSectionsViewModel
    /**
     * Null until setupRecycler runs, so submitBranches reaches it with a safe call.
     */
    private var branchAdapter: BranchAdapter? = null
    /**
     * Both flags stay false unless the arguments carry them; they are passed unchanged to
     * selectBranch.
     */
    private var openedFromDropdown: Boolean = false
    private var openedFirstTime: Boolean = false

    companion object {

        fun newInstance(openedFromDropdown:Boolean, openedFirstTime:Boolean) : TestSeriesBranchSelectionBottomSheetFragment{
            return TestSeriesBranchSelectionBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("OpenedFromDropdown", openedFromDropdown)
                    putBoolean("OpenedFirstTime", openedFirstTime)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_test_series_branch_selection_bottom_sheet, container, false
        )
        return binding.root
    }

    /**
     * Runs on the stop that removes the sheet, including dismissal after proceeding, so the view
     * model's branch index moves on each time.
     */
    override fun onStop() {
        // A stop caused by the app going to the background has isRemoving false, so the index is
        // left unchanged then.
        if (isRemoving) {
            sectionsViewModel.advanceBranchIndex()
        }
        super.onStop()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Back press or an outside tap reaches this method; dismiss() from code does not, which is
        // why the close icon calls sendDismissEvent itself.
        sendDismissEvent()
        super.onCancel(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecycler runs before the observers so branchAdapter exists when the first branch
        // list arrives; initViewModels must precede initViewModelObservers.
        readArguments()
        setupRecycler()
        initViewModels()
        initViewModelObservers()
        setupButtons(view)
    }

    private fun readArguments() {
        // Get the arguments passed
        arguments?.let {
            // When a key is absent, the field keeps its default of false.
            if(it.containsKey("OpenedFirstTime")) {
                openedFirstTime = it.getBoolean("OpenedFirstTime", false)
            }
            if(it.containsKey("OpenedFromDropdown")) {
                openedFromDropdown = it.getBoolean("OpenedFromDropdown", false)
            }
        }
    }

    private fun setupButtons(view: View) {
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)
        binding.closeDialogIcon.setOnClickListener {
            sendDismissEvent()
            dismiss()
        }
    }

    private fun updateProceedButton() {
        // The tint doubles as an "enabled" marker: once blue60 is applied, later calls return
        // early, so the click listener is attached only on the first call.
        val definedColor = ContextCompat.getColorStateList(requireContext(), R.color.blue60)

        if (binding.proceedButton.backgroundTintList != definedColor) {
            binding.proceedButton.backgroundTintList = definedColor
        } else {
            return
        }

        binding.proceedButton.setOnDebouncedClickListener {
            // Without a context the selection is skipped, but the sheet is still dismissed.
            context?.let {
                sectionsViewModel.selectBranch(it, isOpenedFromDropdown(), isOpenedFirstTime())
            }
            // Dismissing removes the fragment, so onStop also advances the branch index.
            dismiss()
        }
    }

    private fun setupRecycler() {
        val recycler = binding.recyclerView
        val manager = LinearLayoutManager(requireContext())

        branchAdapter = BranchAdapter { selectedBranch ->
            selectBranch(selectedBranch)
        }

        recycler.apply {
            layoutManager = manager
            adapter = branchAdapter
        }
    }

    private fun selectBranch(branch: TestSeriesBranchItem) {
        sectionsViewModel.updateBranchSelection(branch)
        updateProceedButton()
    }

    private fun submitBranches(branches: List<TestSeriesBranchItem>) {
        // Any selected branch enables the button; with two selected items, the first call tints it
        // and attaches the listener, and the second returns early.
        for (branch in branches) {
            if (branch.isSelected) {
                updateProceedButton()
            }
        }
        branchAdapter?.submitList(branches)
    }

    private fun sendDismissEvent() {
        sectionsViewModel.loadBranches()
    }

    private fun updateTitle(title: String?) {
        // A label of "Branch" gives "Choose your Branch :".
        binding.branchLabelText.text = "Choose your $title :"
    }

    private fun initViewModels() {
        val activityNotNull = requireActivity()
        // Scoping to the activity shares one view model instance with the activity and any
        // fragment using the same owner.
        sectionsViewModel = ViewModelProvider(activityNotNull)[TestSeriesSectionsViewModel::class.java]
    }
    private fun initViewModelObservers() {
        // Observing with viewLifecycleOwner stops updates once this view is destroyed.
        sectionsViewModel.branchLabel.observe(viewLifecycleOwner) {
            updateTitle(it)
        }
        sectionsViewModel.branches.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the adapter keeps its last list.
            it?.let(::submitBranches)
        }
    }

    fun isOpenedFromDropdown(): Boolean {
        return openedFromDropdown
    }

    fun isOpenedFirstTime(): Boolean {
        return openedFirstTime
    }
}
