/*
 * Shows a bottom sheet listing question status filters from a ReAttemptQuestionsSharedViewModel
 * shared with the host activity, plus a toggle for solutions mode. The list and toggle follow the
 * view model's changedLanguageList and statusFlag LiveData. Apply passes the toggle state to
 * setSolutionsMode and then calls applyFilters; clear all reloads the current reattempt data. Both
 * buttons close the sheet.
 */
package com.dornerio.tbapp.test.solutions.statusFilter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.test.R
import app.test.databinding.QuestionBaseBinding
import solutions.reattempt.ReAttemptQuestionsSharedViewModel
import statusfilter.StatusFilterAdapter

class StatusFilterBottomSheetFragment : BottomSheetDialogFragment() {
  private lateinit var adapter: StatusFilterAdapter
  private lateinit var linearLayoutManager: LinearLayoutManager
  /**
   * Scoped to the activity, so filter choices made here are seen by the screen that opened the
   * sheet.
   */
  lateinit var reAttemptQuestionsSharedViewModel: ReAttemptQuestionsSharedViewModel
  /**
   * Mirrors the toggle switch and is read only when Apply is pressed.
   */
  private var isFilterChecked = false

  companion object {
    fun newInstance(): StatusFilterBottomSheetFragment {
      val args = Bundle()
      val fragment = StatusFilterBottomSheetFragment()
      fragment.arguments = args
      return fragment
    }
  }

  lateinit var binding: QuestionBaseBinding

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    binding =
        DataBindingUtil.inflate(
            inflater, R.layout.fragment_solution_attempt_status_filters, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    init()
  }

  private fun setupClickListeners() {
    binding.questionImage.setOnClickListener { dismiss() }
    // questionCard is the sheet's filter_bottom_nav bar: actionButton applies, titleText (clear all) cancels.
    binding.questionCard.actionButton.setOnClickListener {
      reAttemptQuestionsSharedViewModel.setSolutionsMode(isFilterChecked)
      reAttemptQuestionsSharedViewModel.applyFilters()
      dismiss()
    }
    binding.questionCard.titleText.setOnClickListener {
      reAttemptQuestionsSharedViewModel.loadCurrentReattemptData()
      dismiss()
    }
    // LiveData delivers values only once the view lifecycle is started, so the first statusFlag
    // value arrives after this listener is attached and isFilterChecked follows it.
    binding.footerView.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
      isFilterChecked = isChecked
    }
  }

  private fun initViewState() {
    reAttemptQuestionsSharedViewModel.updateSelectedFilters()
    reAttemptQuestionsSharedViewModel.refreshStatusFlag()
    // When solutions can already be shown, the footer holding the toggle is hidden.
    if (reAttemptQuestionsSharedViewModel.canShowSolutions()) {
      binding.footerView.root.visibility = View.GONE
    }
  }

  private fun initViewModel() {
    val activity = requireActivity()
    reAttemptQuestionsSharedViewModel =
        ViewModelProvider(activity).get(ReAttemptQuestionsSharedViewModel::class.java)
  }

  private fun observeViewModel() {
    reAttemptQuestionsSharedViewModel.changedLanguageList.observe(viewLifecycleOwner) { updatedList ->
      if (updatedList != null && updatedList.isNotEmpty()) {
        adapter.submitList(updatedList)
      }
    }
    reAttemptQuestionsSharedViewModel.statusFlag.observe(viewLifecycleOwner) { newStatus ->
      binding.footerView.toggleSwitch.isChecked = newStatus
    }
  }

  /**
   * The view model must be fetched first, because the adapter and observers take it; observers are
   * attached before initViewState so they are in place for values that its calls publish.
   */
  private fun init() {
    initViewModel()
    initAdapter()
    observeViewModel()
    initViewState()
    setupClickListeners()
  }

  private fun initAdapter() {
    linearLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
    adapter = context?.let { StatusFilterAdapter(reAttemptQuestionsSharedViewModel) }!!
    binding.questionList?.adapter = adapter
    binding.questionList?.layoutManager = linearLayoutManager
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Clears the background of the view holding this fragment's layout, so the layout's own
    // background is what shows.
    val parent = requireView().parent as View
    parent.setBackgroundColor(Color.TRANSPARENT)
  }
}
