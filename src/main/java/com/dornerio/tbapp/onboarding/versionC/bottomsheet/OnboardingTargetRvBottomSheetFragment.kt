/*
 * Bottom sheet listing the exams held in the activity's OnboardingSharedViewModel. The list is
 * submitted once at init. The title count and the continue button are then refreshed from the
 * selectedExams LiveData. Continue sets searchLoading to true and dismisses the sheet. The down
 * icon and minimize text call signalDone before dismissing. onDestroy also calls signalDone, so it
 * runs on every teardown, including after continue.
 */
package com.dornerio.tbapp.onboarding.versionC.bottomsheet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.onboarding.binding.BottomOnboardingBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.onboarding.R
import app.onboarding.targetsheet.SelectedExamAdapter
import app.onboarding.targetsheet.SpacingItemDecoration
import app.onboarding2.OnboardingSharedViewModel

class OnboardingTargetRvBottomSheetFragment : BottomSheetDialogFragment() {
    lateinit var binding: BottomOnboardingBaseBinding

    private var hasSubmittedList: Boolean = false

    /**
     * Set by newInstance before the sheet is shown and read only when initAdapter builds
     * SelectedExamAdapter.
     */
    var multiSelectEnabled: Boolean = false

    companion object {
        fun newInstance(selectionEnabled: Boolean) = OnboardingTargetRvBottomSheetFragment().apply {
            multiSelectEnabled = selectionEnabled
        }
    }

    private lateinit var onboardingSharedViewModel: OnboardingSharedViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var adapter: SelectedExamAdapter

    /**
     * The count comes from selectedItems, while enabling depends on the list passed in; with three
     * selected items "{num}" becomes "3".
     */
    private fun updateSelectionSummary(selectedExams: List<Any>) {
        binding.titleText.text = getString(com.dornerio.tbapp.resource_module.R.string.x_exams_selected).replace(
            "{num}", onboardingSharedViewModel.selectedItems.size.toString()
        )
        if (selectedExams.size > 0) {
            binding.continueCl.setBackgroundResource(
                com.dornerio.tbapp.resource_module.R.drawable.bg_blue_4788f4_rounded_4dp
            )
            binding.continueCl.isClickable = true
            // Registered again each time the list is non-empty; disabling only changes the
            // background and clickability and leaves the listener in place.
            setupContinueButton()
        } else {
            disableContinueButton()
        }
    }

    private fun disableContinueButton() {
        binding.continueCl.setBackgroundResource(
            com.dornerio.tbapp.resource_module.R.drawable.bg_grey_d6dde3_rounded_4dp
        )
        binding.continueCl.isClickable = false
    }

    private fun closeSheet() {
        onboardingSharedViewModel.signalDone()
        dismiss()
    }

    private fun bindClickListeners() {
        binding.downIcon.setOnClickListener(::onCloseClicked)
        binding.minimizeText.setOnClickListener(::onConfirmClicked)
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") unused: View) {
        closeSheet()
    }

    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") unused: View) {
        closeSheet()
    }

    private fun setupContinueButton() {
        binding.continueCl.setOnDebouncedClickListener {
            // Runs through a debounced listener so rapid taps do not trigger it repeatedly.
            onboardingSharedViewModel.searchLoading.value = true
            dismiss()
        }
    }

    private fun initSelectedList() {
        // toList makes a new list, so later changes to selectedItems do not alter what the adapter
        // already holds.
        val selectedExams = onboardingSharedViewModel.selectedItems.toList()
        adapter.submitList(selectedExams)
        hasSubmittedList = true
        binding.titleText.text = getString(com.dornerio.tbapp.resource_module.R.string.x_exams_selected).replace(
            "{num}", onboardingSharedViewModel.selectedItems.size.toString()
        )
    }

    private fun setupRecyclerView() {
        linearLayoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.targetSelectList.layoutManager = linearLayoutManager
        // With no item animator, rows change without animation.
        binding.targetSelectList.itemAnimator = null
        binding.targetSelectList.addItemDecoration(SpacingItemDecoration(requireContext()))
    }

    private fun initViewModel() {
        // No factory is passed, so this relies on the instance OnboardingFragment's factory
        // already put in the activity's store.
        onboardingSharedViewModel = ViewModelProvider(requireActivity())[
            OnboardingSharedViewModel::class.java
        ]
    }

    private fun observeSelectedExams() {
        // Observes with the fragment as lifecycle owner, so the observer lives until the fragment
        // is destroyed, not just its view.
        onboardingSharedViewModel.selectedExams.observe(this) {
            updateSelectionSummary(it)
        }
    }

    private fun initAdapter() {
        adapter = SelectedExamAdapter(
            requireContext(),
            onboardingSharedViewModel,
            multiSelectEnabled
        )
        binding.targetSelectList.adapter = adapter
    }

    /**
     * The view model must exist before the adapter, which takes it; the layout manager is set
     * before the adapter, and the observer is registered before the first list submission.
     */
    fun init() {
        initViewModel()
        setupRecyclerView()
        initAdapter()
        bindClickListeners()
        observeSelectedExams()
        initSelectedList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboarding_target_bottomsheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireView().parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also reached after continue, where signalDone was not called before dismiss.
        onboardingSharedViewModel.signalDone()
    }
}
