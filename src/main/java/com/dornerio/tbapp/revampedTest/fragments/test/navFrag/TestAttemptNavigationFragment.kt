/*
 * Renders the question navigation list for a test attempt and the section and test submit
 * controls, all driven by the activity-scoped shared view model. init creates the view model,
 * adapter and observers, then wires the buttons. Three view model flows are observed as LiveData
 * bound to viewLifecycleOwner. A finish-prompt emission triggers fetchTestList for the current
 * question's section, and the resulting Success from the list load rebuilds the recycler. The
 * section submit button is shown only for sectional submits, and it is hidden again when the
 * current section or the calculator index points at the last section.
 */
package com.dornerio.tbapp.revampedTest.fragments.test.navFrag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.lifecycle.asLiveData
import app.test.databinding.NavRecyclerSubmitBinding
import app.testattempt.TestAttemptSharedViewModel
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.revampedTest.submitResumeTest.TestAttemptDetailsConfirmationFragment
import com.dornerio.tbapp.test.R
import testattempt.TestAttemptAdapter

class TestAttemptNavigationFragment : BaseFragment() {

    private lateinit var binding: NavRecyclerSubmitBinding
    private lateinit var testAttemptSharedViewModel: TestAttemptSharedViewModel
    private lateinit var adapter: TestAttemptAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_test_attempt_navigation,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order inside init matters: initRV and observeViewModel both read the view model, so
        // initViewModel has to run before them.
        init()
    }

    private fun observeViewModel() {
        // The emitted value is ignored, so any emission, whatever it holds, refetches the list for
        // the current section.
        testAttemptSharedViewModel.getFinishPrompt().asLiveData().observe(viewLifecycleOwner) {
            submitCurrentSection()
        }

        testAttemptSharedViewModel.getTestListLoad().asLiveData().observe(viewLifecycleOwner) { result ->
            result?.let { handleResult(it) }
        }

        testAttemptSharedViewModel.getCalculatorIndex().asLiveData().observe(viewLifecycleOwner) { calculatorIndex ->
            updateSubmitVisibility(calculatorIndex)
        }
    }

    private fun handleResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Success<*> -> showQuestionList(result)
            else -> {}
        }
    }

    private fun showQuestionList(result: RequestResult.Success<*>) {
        // The unchecked cast assumes the success payload is a list; toMutableList then hands the
        // adapter a new list rather than the view model's own instance.
        val items = (result.data as MutableList<Any>).toMutableList()
        binding.navRecycler.layoutManager = LinearLayoutManager(requireContext())
        // Each successful load builds a fresh adapter, which replaces the one created in initRV.
        adapter = TestAttemptAdapter(testAttemptSharedViewModel)
        binding.navRecycler.adapter = adapter

        adapter.submitList(items)
        // The button is only ever made visible here, never hidden; the hide check below runs
        // afterwards, so the last section stays hidden even when sectional submit is on.
        if (testAttemptSharedViewModel.isSectionalSubmit()) {
            binding.submitSectionText.isVisible = true
        }

        hideSubmitIfLastSection()
    }

    private fun updateSubmitVisibility(calculatorIndex: Int?) {
        calculatorIndex?.let {
            // The index is compared with the last key position, counting from zero: with 3
            // sections, index 2 hides the button. Nothing here shows it again for other indices.
            if (calculatorIndex == testAttemptSharedViewModel.getSectionDetailsMap().keys.size - 1) {
                binding.submitSectionText.isVisible = false
            }
        }
    }

    private fun init() {
        initViewModel()
        initRV()
        observeViewModel()
        setupSubmitButtons()
    }

    private fun initRV() {
        binding.navRecycler.layoutManager = LinearLayoutManager(requireContext())
        adapter = TestAttemptAdapter(testAttemptSharedViewModel)
        binding.navRecycler.adapter = adapter
    }

    private fun initViewModel() {
        testAttemptSharedViewModel = ViewModelProvider(requireActivity())[TestAttemptSharedViewModel::class.java]
    }

    private fun hideSubmitIfLastSection() {
        testAttemptSharedViewModel.getQuestionDetails(testAttemptSharedViewModel.sourceTag)?.let {
            val questionSectionNumber = it.sectionNumber
            val totalSections = testAttemptSharedViewModel.getSectionDetailsMap().keys.size
            // Unlike the index check above, sectionNumber is compared with the key count, counting
            // from one: with 3 sections, section 3 hides the button.
            if (questionSectionNumber == totalSections) {
                binding.submitSectionText.isVisible = false
            }
        }
    }

    private fun setupSubmitButtons() {
        binding.submitSectionText.setOnDebouncedClickListener {
            // When online, a confirmation dialog opens with the "sectional_submit" flag on
            // childFragmentManager. When offline, the view model's calculator visibility is set to
            // true instead.
            if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                TestAttemptDetailsConfirmationFragment.newInstance(Bundle().apply { putBoolean("sectional_submit", true) })
                    .show(childFragmentManager, "TestAttemptDetailsConfirmationFragment")
            } else {
                testAttemptSharedViewModel.setCalculatorVisible(true)
            }
        }

        binding.submitTestText.setOnDebouncedClickListener {
            if (NetworkUtils2.isNetworkAvailable(requireContext())) {
                // This matches the section button but passes the "submit_test" flag; when offline
                // it sets the calculator visibility to false.
                TestAttemptDetailsConfirmationFragment.newInstance(Bundle().apply { putBoolean("submit_test", true) })
                    .show(childFragmentManager, "TestAttemptDetailsConfirmationFragment")
            } else {
                testAttemptSharedViewModel.setCalculatorVisible(false)
            }
        }
    }

    private fun submitCurrentSection() {
        // If no question details exist for sourceTag, nothing is fetched and the list stays
        // unchanged.
        testAttemptSharedViewModel.getQuestionDetails(testAttemptSharedViewModel.sourceTag)?.let {
            val currentSectionNumber = it.sectionNumber
            testAttemptSharedViewModel.fetchTestList(currentSectionNumber)
        }
    }
}
