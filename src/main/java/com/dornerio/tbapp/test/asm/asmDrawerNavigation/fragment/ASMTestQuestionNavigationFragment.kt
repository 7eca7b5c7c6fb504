/*
 * Drawer panel that lists the questions of the running ASM test and offers whole-test submission.
 * It takes the activity-scoped shared view model, so taps in the list go to that view model and
 * the data comes from it. Each value emitted by currentSectionData passes to selectPage, which
 * records it and asks the view model to load navigation data. The loading, success and error
 * results then switch which of the loading, server-error and network-error containers is visible
 * beside the list. Retry repeats the last recorded page.
 */
package com.dornerio.tbapp.test.asm.asmDrawerNavigation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.test.ASMTestSharedViewModel
import app.test.databinding.ListButtonBaseBinding
import app.ui3.ToastUtils
import asm.adapter.ASMQuestionAdapter
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.fadeInIfPresent
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.test.R
import com.dornerio.tbapp.test.asm.submitTestDialog.fragment.ASMTestSubmitDialogFragment

class ASMTestQuestionNavigationFragment : BaseFragment() {

    private lateinit var binding: ListButtonBaseBinding
    private lateinit var adapter: ASMQuestionAdapter
    private lateinit var sharedViewModel: ASMTestSharedViewModel

    /**
     * Last value passed to selectPage, read back for scrolling and retry.
     */
    var currentQuestion: Int = 0
        private set

    private fun setupRecyclerView() {
        binding.list.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false
        )

        if (!::adapter.isInitialized) {
            // Question taps go straight to the shared view model; no submit listener is attached.
            adapter = ASMQuestionAdapter(
                questionListener = sharedViewModel,
                submitListener = null
            )
            binding.list.adapter = adapter
        }
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // re-added by the next onViewCreated.
        sharedViewModel.navigationResult.observe(viewLifecycleOwner) {
            handleResult(it)
        }

        sharedViewModel.currentSectionData.observe(viewLifecycleOwner) {
            selectPage(it)
        }
    }

    private fun handleResult(result: RequestResult<Any>) {
        // Result states other than these three are ignored.
        when (result) {
            is RequestResult.Loading -> {
                handleLoading()
            }

            is RequestResult.Success -> {
                handleSuccess(result)
            }

            is RequestResult.Error -> {
                handleError(result)
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun handleError(result: RequestResult.Error<Any>) {
        val exception = result.throwable

        // Connectivity is checked when the error arrives, choosing the footer retry for no network
        // and the header for server failures.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(exception)
        } else {
            onNetworkError(exception)
        }
    }

    private fun handleLoading() {
        showLoading()
    }

    private fun handleSuccess(result: RequestResult.Success<Any>) {
        // Success data must be a list; any other type fails the cast with ClassCastException.
        adapter.submitList(result.data as MutableList<*>)
        // The position is currentQuestion minus one, so a recorded value of 3 scrolls to position
        // 2.
        binding.list.layoutManager?.scrollToPosition(currentQuestion - 1)
        hideLoading()
    }

    /**
     * Shows the list and hides every status container.
     */
    private fun hideLoading() {
        binding.emptyState.root.visibility = View.GONE
        binding.footer.root.visibility = View.GONE
        binding.header.root.visibility = View.GONE
        binding.list.visibility = View.VISIBLE
    }

    private fun init() {
        initViewModel()
        setupRecyclerView()
        observeViewModel()
        initNetworkContainer()
        setupSubmitButton()
    }

    private fun initNetworkContainer() {
        binding.footer.retryButton.setOnDebouncedClickListener { retry() }
        binding.header.retryButton.setOnDebouncedClickListener { retry() }
    }

    private fun initViewModel() {
        sharedViewModel =
            ViewModelProvider(requireActivity()).get(ASMTestSharedViewModel::class.java)
    }

    private fun onNetworkError(e: Throwable) {
        // The footer holds the retry layout for offline failures, while the message is a fixed
        // network-not-found string.
        e.printStackTrace()

        binding.emptyState.root.visibility = View.GONE
        binding.footer.root.visibility = View.VISIBLE
        binding.header.root.visibility = View.GONE
        binding.footer.retryLayout.fadeInIfPresent()

        ToastUtils.show(
            requireContext(),
            getString(com.dornerio.tbapp.resource_module.R.string.network_not_found)
        )
    }

    private fun onServerError(e: Throwable) {
        // The header's empty-state view is faded in and the toast text comes from NetworkUtils2's
        // description of the throwable.
        binding.emptyState.root.visibility = View.GONE
        binding.footer.root.visibility = View.GONE
        binding.header.root.visibility = View.VISIBLE
        binding.header.emptyStateRoot.fadeInIfPresent()

        val message = NetworkUtils2.getThrowableDetails(requireContext(), e)
        ToastUtils.show(requireContext(), message)
    }

    /**
     * Reloads with the same value, so both retry buttons repeat the last request.
     */
    private fun retry() {
        selectPage(currentQuestion)
    }

    private fun showLoading() {
        // emptyState serves as the loading view and is shown alone, with the list hidden.
        binding.emptyState.root.visibility = View.VISIBLE
        binding.footer.root.visibility = View.GONE
        binding.header.root.visibility = View.GONE
        binding.list.visibility = View.GONE
    }

    private fun setupSubmitButton() {
        binding.actionButton.setOnDebouncedClickListener {
            // The drawer's button submits the whole test from the section on screen.
            val dialog = ASMTestSubmitDialogFragment.newInstance(
                currentSectionNumber = sharedViewModel.sectionIndex,
                totalSections = sharedViewModel.viewPagerDetails.lastOrNull()?.sectionNumber ?: 0,
                isSubmitTest = true
            )
            // Shown on the child fragment manager, so the dialog belongs to this fragment.
            dialog.show(childFragmentManager, "ASMTestSubmitDialogFragment")
        }
    }

    private fun selectPage(page: Int) {
        currentQuestion = page
        sharedViewModel.loadNavigationData(page)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_test_question_navigation, container, false
        )

        // The inflated binding's root replaces whatever the base class would return.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup waits until onViewCreated because the observers need viewLifecycleOwner.
        init()
    }
}
